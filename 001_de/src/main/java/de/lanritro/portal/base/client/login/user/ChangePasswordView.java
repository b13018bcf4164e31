/*
 * Shows the change-password form and keeps the OK button enabled only while a
 * ChangePasswordValidator accepts the fields. Key-up and blur handlers rerun validation. Checking
 * starts only once the user has engaged with the confirmation field, and until then OK stays
 * disabled without any messages. The view itself serves as the PasswordFieldsState the validator
 * reads. Clicks go to the presenter through the UiHandlers.
 */
package de.lanritro.portal.base.client.login.user;

import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PasswordTextBox;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewWithUiHandlers;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.LoginConstants;
import de.lanritro.portal.base.client.util.nativeobjects.NativeObjectFactory;

import java.util.List;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class ChangePasswordView extends ViewWithUiHandlers<ChangePasswordUiHandlers>
                                implements ChangePasswordPresenter.MyView, PasswordFieldsState, AttachEvent.Handler {

    @Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
    public interface Binder extends UiBinder<Widget, ChangePasswordView> {
    }

    @UiField
    Label oldPasswdLabel;
    @UiField
    PasswordTextBox oldPasswd;

    @UiField
    Label newPasswdLabel;
    @UiField
    PasswordTextBox newPasswd;

    @UiField
    Label newPasswdConfirmLabel;
    @UiField
    PasswordTextBox newPasswdConfirm;

    @UiField
    Button okButton;

    @UiField
    Button cancelButton;

    private final LoginConstants constants;
    private final NativeObjectFactory nativeFactory;

    /**
     * This stays null until the widget is attached or setValidator is called, and every method
     * that uses it needs one of these to have happened.
     */
    private ChangePasswordValidator validator;

    private final Widget widget;

    @Inject
    public ChangePasswordView(Binder binder, LoginConstants constants, NativeObjectFactory nativeFactory) {
        // The UiBinder call must come first, because it fills the @UiField widgets that the
        // following lines use.
        widget = binder.createAndBindUi(this);

        this.constants = constants;
        this.nativeFactory = nativeFactory;

        oldPasswdLabel.setText(constants.oldPasswdLabel());
        newPasswdLabel.setText(constants.newPasswdLabel());
        newPasswdConfirmLabel.setText(constants.newPasswdConfirmLabel());

        okButton.setText(constants.okButtonLabel());
        // OK starts disabled and is enabled only by a validation that returns true.
        okButton.setEnabled(false);

        cancelButton.setText(constants.cancelButtonLabel());

        widget.addAttachHandler(this);
    }

    @Override
    public void onAttachOrDetach(AttachEvent event) {
        if (event.isAttached()) {
            // A new native validator is built around the newPasswd widget on every attach, so a
            // re-attached view gets a fresh message box.
            validator = new ChangePasswordValidator(new NativeChangePasswordValidator(nativeFactory, newPasswd), constants);
        }
    }

    void setValidator(ChangePasswordValidator validator) {
        this.validator = validator;
    }

    @Override
    public String getOldPassword() {
        return oldPasswd.getValue();
    }

    @Override
    public String getNewPassword() {
        return newPasswd.getValue();
    }

    @Override
    public String getNewPasswordConfirm() {
        return newPasswdConfirm.getValue();
    }

    @Override
    public void showSuccessMessage(String msg) {
        validator.showSuccessMessage(msg);
    }

    @Override
    public void showErrorMessages(List<String> msgs) {
        validator.showErrorMessages(msgs);
    }

    @UiHandler("okButton")
    void handleOkClick(ClickEvent e) {
        // The confirmation value is not sent; it has already been compared during validation.
        getUiHandlers().onOkButtonClick(oldPasswd.getValue(), newPasswd.getValue());
    }

    @UiHandler("cancelButton")
    void handleCancelClick(ClickEvent e) {
        getUiHandlers().onCancelButtonClick();
    }

    @UiHandler("oldPasswd")
    void handleOldOnValueChange(KeyUpEvent e) {
        // Until checking is enabled, this returns null, so OK just stays disabled and no message
        // appears.
        completeValidation();
    }

    @UiHandler("newPasswd")
    void handleNewOnValueChange(KeyUpEvent e) {
        completeValidation();
    }

    @UiHandler("newPasswdConfirm")
    void handleNewOnBlur(BlurEvent e) {
        // Leaving the confirmation field switches checking on, even if the field is shorter than
        // the new password.
        ensureValidation();
    }

    @UiHandler("newPasswdConfirm")
    void handleNewConfirmOnValueChange(KeyUpEvent e) {
        // Checking switches on once the confirmation is at least as long as the new password. For
        // example, with new "secret1" (7 characters), typing "secr" (4) only re-evaluates, and the
        // seventh character enables checking and shows any mismatch.
        if (newPasswd.getValue() != null && newPasswdConfirm.getValue() != null
                && newPasswd.getValue().length() <= newPasswdConfirm.getValue().length()) {
            ensureValidation();
        } else {
            completeValidation();
        }
    }

    private void ensureValidation() {
        if (!validator.isValidationEnabled()) {
            validator.setValidationEnabled(true);
        }
        completeValidation();
    }

    private void completeValidation() {
        Boolean valid = validator.completeValidation(this);
        // A null result (checking disabled) is treated like a failure, so OK is enabled only on an
        // explicit true.
        okButton.setEnabled(valid != null ? valid : false);
    }

    @Override
    public Widget asWidget() {
        return widget;
    }

    @Override
    public HasText getCancelButton() {
        return cancelButton;
    }

    @Override
    public void reset() {
        // Turning validation off before clearing the fields keeps the now-empty values from
        // producing error messages.
        validator.reset();
        oldPasswd.setValue(null);
        newPasswd.setValue(null);
        newPasswdConfirm.setValue(null);
        okButton.setEnabled(false);
    }
}
