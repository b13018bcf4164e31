/*
 * Checks the change-password fields in a fixed order and shows the first problem in a message box
 * drawn by a NativeChangePasswordValidator. Checking stays off until setValidationEnabled(true).
 * Until then completeValidation returns null and shows nothing. reset turns it off again.
 */
package de.lanritro.portal.base.client.login.user;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.LoginConstants;

import java.util.List;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class ChangePasswordValidator {

    private final NativeChangePasswordValidator nativeValidator;
    private final LoginConstants constant;

    /**
     * Starts false, so typing alone shows no errors until the view enables checking.
     */
    private boolean validationEnabled;

    public ChangePasswordValidator(NativeChangePasswordValidator nativeValidator, LoginConstants constant) {
        this.nativeValidator = nativeValidator;
        this.constant = constant;
    }

    public boolean isValidationEnabled() {
        return validationEnabled;
    }

    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    public void showSuccessMessage(String msg) {
        nativeValidator.showMessage(NativeChangePasswordValidator.MsgType.SUCCESS, msg);
    }

    public void showErrorMessage(String msg) {
        nativeValidator.showMessage(NativeChangePasswordValidator.MsgType.ERROR, msg);
    }

    public void showErrorMessages(List<String> msgs) {
        nativeValidator.showMessages(NativeChangePasswordValidator.MsgType.ERROR, msgs);
    }

    /**
     * Performs a complete validation of the given entries.
     *
     * @return <tt>true</tt> if the validation succeeded; <tt>false</tt>
     *         otherwise; <tt>null</tt> if the validation is not required
     */
    public Boolean completeValidation(PasswordFieldsState state) {
        if (!validationEnabled)
            return null;

        // The previous message is hidden before each run, so at most the newest error is visible.
        nativeValidator.hideMessageBox();

        // The new-password checks run first, so an empty old password is reported only after the
        // new fields pass.
        boolean valid = validateNewPasswordFields(state);

        if (valid) {
            valid = validateOldPassword(state.getOldPassword());
        }

        return valid;
    }

    /**
     * Hides the message box and disable further validation (internally).
     */
    public void reset() {
        // Disabling makes later key-up events return null from completeValidation until the view
        // enables checking again.
        validationEnabled = false;
        nativeValidator.hideMessageBox();
    }

    /**
     * Checks stop at the first failure in this order: missing, policy, confirmation mismatch, same
     * as old. For example, new "abc1" with confirm "abc2" reports the mismatch only if "abc1"
     * first passes the policies.
     */
    private boolean validateNewPasswordFields(PasswordFieldsState state) {
        // Is a new password given?
        if (state.getNewPassword() == null || state.getNewPassword().isEmpty()) {
            showErrorMessage(constant.errorMissingNewPasswd());
            return false;
        }

        // Validate the new password by the given policies
        if (!nativeValidator.validatePasswordByPolicies(state.getNewPassword())) {
            // The policy check leaves its own messages in the native widget, so these are shown
            // instead of a text from the constants.
            nativeValidator.showInternalMessages(NativeChangePasswordValidator.MsgType.ERROR);
            return false;
        }

        if (!state.getNewPassword().equals(state.getNewPasswordConfirm())) {
            showErrorMessage(constant.errorNewDoesntMatch());
            return false;
        }

        // This runs only after the confirmation matched, so new and confirm both equal the old
        // password here.
        if (state.getNewPassword().equals(state.getOldPassword())) {
            showErrorMessage(constant.errorOldNewSame());
            return false;
        }

        return true;
    }

    private boolean validateOldPassword(String oldPassword) {
        if (oldPassword.isEmpty()) {
            showErrorMessage(constant.errorMissingOldPasswd());
            return false;
        }
        return true;
    }
}
