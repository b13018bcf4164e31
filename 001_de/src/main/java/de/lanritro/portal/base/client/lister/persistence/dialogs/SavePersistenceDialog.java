/*
 * Save dialog with a text box for the state name, prefilled with the config's default name. The
 * text box is also the name list handler. The save button tracks whether the name is non-empty,
 * and Enter or a double-click on the list saves. Saving first fetches the folder's names again and
 * asks before overwriting an existing one. Once confirmed, or for a new name, it calls the
 * delegate's save.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs;

import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.TextBox;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels.NameListHandler;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.shared.lister.persistence.ListerPersistenceConfig;

import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class SavePersistenceDialog extends AbstractPersistenceDialog implements ClickHandler {

    /**
     * Change, key-up and blur events all lead to onListSelectionChanged, so the save button is
     * updated however the text changes.
     */
    protected class DataNameWidgetImpl extends TextBox implements DataNameWidget, ChangeHandler, KeyUpHandler,
            BlurHandler, NameListHandler {

        private static final int MAX_NAME_LENGTH = 1000;

        public DataNameWidgetImpl() {
            addChangeHandler(this);
            addKeyUpHandler(this);
            addBlurHandler(this);

            setMaxLength(MAX_NAME_LENGTH);
        }

        @Override
        public String getCaption() {
            return getConstants().persistenceDataNameWidgetLabel();
        }

        @Override
        public void setDataName(String name) {
            setValue(name);
        }

        @Override
        public String getDataName() {
            return getValue();
        }

        @Override
        public void onChange(ChangeEvent event) {
            onContentChanged();
        }

        @Override
        public void onKeyUp(KeyUpEvent event) {
            // Enter saves instead of re-checking the button; triggerSave checks the name itself,
            // so Enter on an empty name does nothing.
            if (event.getNativeKeyCode() == KeyCodes.KEY_ENTER) {
                triggerSave();
            }
            else {
                onContentChanged();
            }
        }

        @Override
        public void onBlur(BlurEvent event) {
            onContentChanged();
        }

        private void onContentChanged() {
            onListSelectionChanged();
        }

        @Override
        public void onNameListDoubleClicked() {
            triggerSave();
        }

        @Override
        public void onListSelectionChanged() {
            // Uses the outer dialog's saveButton, which the dialog constructor assigns before show
            // creates this widget.
            saveButton.setEnabled(hasValidDataName());
        }
    }

    private final Button saveButton;

    private final ListerPersistenceConfig config;

    public SavePersistenceDialog(final StorageDelegate delegate, final ListerPersistenceConfig config) {
        super(delegate);

        this.config = config;
        this.saveButton = new Button(getConstants().savePersistenceButtonLabel());
        saveButton.addClickHandler(this);
    }

    @Override
    public String getLabel() {
        return getConstants().savePersistenceDialogLabel();
    }

    @Override
    public void show() {
        // A new text box is built on each show, so the default name replaces whatever was typed
        // before the dialog was last closed.
        DataNameWidgetImpl dataNameWidget = new DataNameWidgetImpl();
        dataNameWidget.setWidth("400px");
        dataNameWidget.setDataName(config.getDefaultName());

        // The same widget is passed twice: once as the name entry and once as the list handler.
        initPanel(dataNameWidget, dataNameWidget, saveButton);
        // Set after initPanel, so the default name decides whether the button starts enabled.
        saveButton.setEnabled(hasValidDataName());
        super.show();
    }

    @Override
    public void onClick(ClickEvent event) {
        triggerSave();
    }

    protected void triggerSave() {
        if (!hasValidDataName()) {
            return;
        }
        showLoadingIndicator();
        // Names are fetched again instead of taken from the shown list, so the overwrite check
        // uses the store's current names.
        getDelegate().requestDataNames(new ResponseHandler<List<String>>() {

            @Override
            public void onResponse(List<String> names) {
                // Example: with stored names [a, b], saving as b asks before overwriting, while c
                // saves at once. A null list counts as no existing names.
                if (names != null && names.contains(getDataName())) {
                    if (!Window.confirm(getConstants().persistenceReallyOverwirteData())) {
                        // Declining returns to the data panel without saving.
                        showDefaultContent();
                        return;
                    }
                }
                // Non-state handler: true closes the dialog, and false leaves it as it is.
                getDelegate().save(getDataName(), new DefaultResponseHandler(false));
            }

            @Override
            public void onFailure() {
                onRequestFailed();
            }
        });
    }
}
