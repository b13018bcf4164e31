/*
 * Organize dialog for deleting stored states. Remove deletes the selected name, and remove-all
 * deletes every entry in the folder after a browser confirm. Both use a non-state response
 * handler, so a true result closes the dialog and an error dialog appears only when the request
 * fails. Double-clicking a name does nothing here.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Button;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels.NameListHandler;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class OrganizePersistenceDialog extends AbstractPersistenceDialog implements ClickHandler, NameListHandler {

    private final Button removeButton = new Button(getConstants().removePersistenceButtonLabel());

    private final Button removeAllButton = new Button(getConstants().removeAllPersistenceButtonLabel());

    public OrganizePersistenceDialog(final StorageDelegate delegate) {
        super(delegate);
        removeButton.addClickHandler(this);
        removeAllButton.addClickHandler(this);
    }

    @Override
    public String getLabel() {
        return getConstants().organizePersistenceDialogLabel();
    }

    @Override
    public void show() {
        // Only single remove needs a selected name; remove-all stays enabled.
        removeButton.setEnabled(false);
        initPanel(this, removeButton, removeAllButton);
        super.show();
    }

    @Override
    public void onListSelectionChanged() {
        removeButton.setEnabled(hasValidDataName());
    }

    @Override
    public void onNameListDoubleClicked() {
        // do nothing
    }

    @Override
    public void onClick(final ClickEvent event) {
        // One click handler serves both buttons, so the event source picks the action.
        if (removeButton.equals(event.getSource())) {
            triggerRemove();
        }
        else if (removeAllButton.equals(event.getSource())) {
            triggerRemoveAll();
        }
    }

    protected void triggerRemove() {
        if (hasValidDataName()) {
            showLoadingIndicator();
            getDelegate().remove(getDataName(), new DefaultResponseHandler(false));
        }
    }

    protected void triggerRemoveAll() {
        // Declining the confirm returns before the loading panel is shown, leaving the dialog
        // unchanged.
        if (!Window.confirm(getConstants().persistenceReallyRemoveAllData())) {
            return;
        }
        showLoadingIndicator();
        getDelegate().removeAllOfFolder(new DefaultResponseHandler(false));
    }
}
