/*
 * Base GWT dialog for the save, load and organize dialogs; it swaps between a data panel and a
 * loading panel while asynchronous requests run through a StorageDelegate. initPanel sets up the
 * data panel and at once requests the folder's saved names, showing the loading panel until the
 * list arrives. Results come back through DefaultResponseHandler. A true result closes the dialog,
 * a failure shows an error dialog, and a false result shows an error only for state requests. The
 * cancel handler given to both panels just hides the dialog.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs;

import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels.DataPanel;
import de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels.LoadingPanel;
import de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels.NameListHandler;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.client.util.ExceptionHandler;

import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public abstract class AbstractPersistenceDialog extends DialogBox {

    /**
     * stateRequest decides how a false result is treated. If true (load), it shows the
     * invalid-data message. If false (save and remove), it does nothing, and the dialog stays as
     * it is.
     */
    protected final class DefaultResponseHandler implements ResponseHandler<Boolean> {

        private final boolean stateRequest;

        public DefaultResponseHandler(boolean stateRequest) {
            this.stateRequest = stateRequest;
        }

        @Override
        public void onResponse(Boolean response) {
            if (response) {
                hide();
            }
            else if (stateRequest) {
                // a false response to a state request means the stored data could not be applied
                onInvalidDataRecieved();
            }
        }

        @Override
        public void onFailure() {
            onRequestFailed();
        }
    }

    public interface CancelHandler {

        void onCancel();
    }

    /**
     * Shared by every name-list refresh: it fills the data panel's list and swaps the loading
     * panel back out.
     */
    private final ResponseHandler<List<String>> listUpdateResponseHandler = new ResponseHandler<List<String>>() {

        @Override
        public void onResponse(List<String> names) {
            dataPanel.updateNameList(names);
            showDefaultContent();
        }

        @Override
        public void onFailure() {
            onRequestFailed();
        }
    };

    private final CancelHandler cancelHandler = new CancelHandler() {

        @Override
        public void onCancel() {
            AbstractPersistenceDialog.this.hide();
        }
    };

    private final BaseComponentsConstants constants = BaseComponentsStuff.CONSTANTS;

    private final DataPanel dataPanel = new DataPanel(constants, cancelHandler);

    private final LoadingPanel loadingPanel = new LoadingPanel(constants, cancelHandler);

    private final StorageDelegate delegate;

    /**
     * super(true) makes the DialogBox auto-hide on a click outside it. getLabel is called from
     * this constructor, so a subclass override runs before that subclass's own fields are
     * initialised and must rely only on base-class state such as getConstants().
     */
    public AbstractPersistenceDialog(final StorageDelegate delegate) {
        super(true);
        setText(getLabel());
        add(dataPanel);
        if (delegate == null) {
            throw new IllegalArgumentException("delegate cannot be null.");
        }
        this.delegate = delegate;
    }

    public CancelHandler getCancelHandler() {
        return cancelHandler;
    }

    protected BaseComponentsConstants getConstants() {
        return constants;
    }

    public abstract String getLabel();

    protected StorageDelegate getDelegate() {
        return delegate;
    }

    protected void onRequestFailed() {
        hide();
        showFailureDialog(constants.persistenceRequestFailed(), constants.persistenceRequestFailedMsg());
    }

    private void onInvalidDataRecieved() {
        hide();
        showFailureDialog(constants.persistenceRequestFailed(), constants.persistenceInvalidStateDataMsg());
    }

    protected void showFailureDialog(String caption, String message) {
        ExceptionHandler.showErrorDialog(caption, message, null);
    }

    /**
     * Overload for dialogs without a name entry widget; it passes null as the name widget.
     */
    protected void initPanel(final NameListHandler nameListHandler, final Button... buttons) {
        initPanel(null, nameListHandler, buttons);
    }

    protected void initPanel(final DataNameWidget dataNameWidget, final NameListHandler nameListHandler,
            final Button... buttons) {
        dataPanel.init(dataNameWidget, buttons);
        dataPanel.setNameListHandler(nameListHandler);
        // Each initPanel call, made on every subclass show, fetches the name list again.
        triggerNameListUpdate();
    }

    /**
     * remove returns false when the data panel is not attached, so calling this while already
     * loading does not add the loading panel a second time. showDefaultContent mirrors this.
     */
    protected void showLoadingIndicator() {
        if (remove(dataPanel)) {
            add(loadingPanel);
        }
    }

    protected void showDefaultContent() {
        if (remove(loadingPanel)) {
            add(dataPanel);
        }
    }

    protected void triggerNameListUpdate() {
        showLoadingIndicator();
        delegate.requestDataNames(listUpdateResponseHandler);
    }

    /**
     * A name counts as valid when it is non-null and non-empty; a name of only spaces passes.
     */
    protected boolean hasValidDataName() {
        return getDataName() != null && !getDataName().isEmpty();
    }

    public String getDataName() {
        return dataPanel.getDataName();
    }
}
