/*
 * Builds the table example screen: a table of Data rows with five columns, two pagers, layout
 * buttons, and a text area with checkboxes for saving and loading the table state as JSON. The
 * constructor creates every provided widget before binding and then fills the template's state
 * scope panel. onClick dispatches each click by comparing its source with the fields.
 */
package de.lanritro.portal.base.client.menutable.example;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.cellview.client.PageSizePager;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.DefaultSelectionEventManager;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.SingleSelectionModel;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.example.columns.GebDatColumn;
import de.lanritro.portal.base.client.menutable.example.columns.GenderColumn;
import de.lanritro.portal.base.client.menutable.example.columns.MitarbeiterColumn;
import de.lanritro.portal.base.client.menutable.example.columns.NachnameColumn;
import de.lanritro.portal.base.client.menutable.example.columns.VornameColumn;
import de.lanritro.portal.base.client.menutable.persistence.StateScopeConfig;
import de.lanritro.portal.base.client.menutable.persistence.TableStateImpl;
import de.lanritro.portal.base.client.menutable.persistence.TableStateManager;

import java.util.Arrays;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ListerExampleView extends ViewImpl implements ListerExamplePresenter.MyView, ClickHandler{

	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	public interface Binder extends UiBinder<Widget, ListerExampleView> {}
	private final Widget widget;

	// The table
	@UiField(provided=true) MenuTable<Data> lister;
	// Some pagers for the table	
	@UiField(provided=true) SimplePager simplePager;
	@UiField(provided=true) PageSizePager pageSizePager;
		
	// some buttons for testing purposes
	@UiField(provided=true) Button showAllColumnsButton;
	@UiField(provided=true) Button moveFirstColumnToEndButton;
	@UiField(provided=true) Button fitToParentButton;
	@UiField(provided=true) Button uniformWidthsButton;
	@UiField(provided=true) Button uniformWidthsFitButton;
	@UiField(provided=true) Button saveStateButton;
	@UiField(provided=true) Button loadStateButton;
	
	// The panel containing all checkboxes of a table state scope.
	@UiField HTMLPanel stateScopePanel;
	// Text area to persist the state of the table.
	@UiField(provided=true) TextArea persistenceData;
	
	/**
	 * The scope checkboxes start unchecked, and their values reach the state manager's config only
	 * after one of them is clicked.
	 */
	private CheckBox stateLayoutEnabled = new CheckBox("L");
	private CheckBox stateSortEnabled = new CheckBox("S");
	private CheckBox stateFilterEnabled = new CheckBox("F");

	private final TableStateManager<Data> stateManager;
	
	private final SingleSelectionModel<Data> selectionModel;
	
	/**
	 * Keys rows by hashCode; Data does not override it, so each key is tied to its instance, and
	 * keys stay stable across reloads because MyDataProvider reuses the same static row objects.
	 */
	static class KeyProvider implements ProvidesKey<Data> {
		@Override
		public Object getKey(Data item) { 
			return item.hashCode(); 
		}
	}
	
	@Inject
	public ListerExampleView(Binder binder) {
		// One key provider is shared by the table and the selection model so that both key rows
		// the same way.
		KeyProvider keyProvider = new KeyProvider();
		this.showAllColumnsButton = new Button("Alle Spalten anzeigen");
		this.moveFirstColumnToEndButton = new Button("Erste Spalte ans Ende");
		this.fitToParentButton = new Button("Fit to 100%");
		this.uniformWidthsButton = new Button("Einheitl. Breite");
		this.uniformWidthsFitButton = new Button("Einheitl. Breite + Parent-Fit");
		
		this.saveStateButton = new Button("Conf Speichern");
		this.loadStateButton = new Button("Conf Laden");
		
		this.showAllColumnsButton.addClickHandler(this);
		this.moveFirstColumnToEndButton.addClickHandler(this);
		this.fitToParentButton.addClickHandler(this);
		this.uniformWidthsButton.addClickHandler(this);
		this.uniformWidthsFitButton.addClickHandler(this);
		this.saveStateButton.addClickHandler(this);
		this.loadStateButton.addClickHandler(this);
		
		this.stateLayoutEnabled.addClickHandler(this);
		this.stateFilterEnabled.addClickHandler(this);
		this.stateSortEnabled.addClickHandler(this);
		
		this.persistenceData = new TextArea();
		
		// The table is created before the state manager, the selection model and the pagers
		// because each of them is bound to it.
		this.lister = new MenuTable<Data>(keyProvider);
		stateManager = new TableStateManager<Data>(lister);
		selectionModel = new SingleSelectionModel<Data>(keyProvider);
		DefaultSelectionEventManager.createDefaultManager();
		lister.setSelectionModel(selectionModel);
		
		SimplePager.Resources pagerResources = GWT.create(SimplePager.Resources.class);
		// Centered page text, a fast forward button that jumps 2 rows and a last page button.
		simplePager = new SimplePager(SimplePager.TextLocation.CENTER, pagerResources, true, 2, true);
		// Each page size step grows or shrinks the page by 1 row.
		pageSizePager = new PageSizePager(1);
		simplePager.setDisplay(lister);
		pageSizePager.setDisplay(lister);
		
		lister.addColumn(new VornameColumn());
		lister.addColumn(new NachnameColumn());
		lister.addColumn(new GenderColumn(Arrays.asList(MyDataProvider.genderItems)));
		lister.addColumn(new GebDatColumn());
		lister.addColumn(new MitarbeiterColumn());
		
		// Created after the columns are added, since its constructor already filters and sorts
		// using the table's filtered columns and sort info.
		MyDataProvider dataProvider = new MyDataProvider(lister);
		// Table change callbacks now go to the data provider, which rebuilds its list on
		// visibility, filter, sort and generic changes.
		lister.setDelegate(dataProvider);
		
		// Every field marked provided is assigned above, since the binder takes those widgets from
		// this object instead of creating them.
		widget = binder.createAndBindUi(this);		
		// UiBinder can't take a provided HTMLPanel: the template's panel gets the checkboxes.
		this.stateScopePanel.add(stateLayoutEnabled);
		this.stateScopePanel.add(stateSortEnabled);
		this.stateScopePanel.add(stateFilterEnabled);
	}
	
		/**
		 * Finds the clicked widget by reference comparison against the fields; clicks from any
		 * other source do nothing.
		 */
		public void onClick(ClickEvent event) {
			Object source = event.getSource();
			if(source == showAllColumnsButton) {
				lister.showAllColumns(true);
			} else if(source == moveFirstColumnToEndButton) {
				lister.moveColumn(lister.getColumn(0), lister.getCustomLastColumnIndex());
			} else if(source == fitToParentButton) {
				lister.fitWidthToParentWidth(true);
			} else if(source == uniformWidthsButton) {
				lister.setUniformColumnWidths(true);
			} else if(source == uniformWidthsFitButton) {
				lister.fitColumnWidthsToCurrentTableWidth(true, true);
			} else if(source == saveStateButton) {
				GWT.log("save state");
				// Serializes the current table state to a JSON string and shows it in the text
				// area, where it can be edited and loaded back.
				String str = this.stateManager.createStateObject().getJsonString();
				this.persistenceData.setText(str);
				GWT.log("State saved");
			} else if(source == loadStateButton) {
				GWT.log("load state");
				String str = this.persistenceData.getText();
				// An empty or null text is ignored rather than parsed.
				if(str != null && !str.isEmpty()) {
					// The success message is logged only when applyStateObject returns true.
					if(stateManager.applyStateObject(TableStateImpl.parseJsonString(str), true)) {
						GWT.log("State loaded.");
					}
				}
			} else if(source == stateLayoutEnabled || source == stateFilterEnabled  || source == stateSortEnabled) {
				updateStateScopeConfig();
			}
		}
	/**
	 * Writes all three checkbox values, not only the clicked one, into the config returned by the
	 * state manager.
	 */
	private void updateStateScopeConfig() {
		StateScopeConfig state = stateManager.getConfig();
		state.setLayoutEnabled(stateLayoutEnabled.getValue());
		state.setSortEnabled(stateSortEnabled.getValue());
		state.setFilterEnabled(stateFilterEnabled.getValue());
	}

	@Override
	public Widget asWidget() {
		return widget;
	}
	
	
}
