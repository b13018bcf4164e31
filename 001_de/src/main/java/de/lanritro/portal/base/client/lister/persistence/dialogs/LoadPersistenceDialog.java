/*
 * Load dialog. The load button stays disabled until a valid name is selected. A click or a
 * double-click on the name list loads that name, using a state-request handler so data that cannot
 * be applied gets its own error message.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels.NameListHandler;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class LoadPersistenceDialog extends AbstractPersistenceDialog implements ClickHandler, NameListHandler {

    private final Button loadButton = new Button(getConstants().loadPersistenceButtonLabel());

    public LoadPersistenceDialog(final StorageDelegate delegate) {
        super(delegate);
        loadButton.addClickHandler(this);
    }

    @Override
    public String getLabel() {
        return getConstants().loadPersistenceDialogLabel();
    }

    @Override
    public void show() {
        // Reset to disabled on every show; onListSelectionChanged enables it once a valid name is
        // selected.
        loadButton.setEnabled(false);
        initPanel(this, loadButton);
        super.show();
    }

    @Override
    public void onNameListDoubleClicked() {
        triggerLoad();
    }

    @Override
    public void onListSelectionChanged() {
        loadButton.setEnabled(hasValidDataName());
    }

    @Override
    public void onClick(ClickEvent event) {
        triggerLoad();
    }

    protected void triggerLoad() {
        if (hasValidDataName()) {
            showLoadingIndicator();
            getDelegate().load(getDataName(), new DefaultResponseHandler(true));
        }
    }
}
