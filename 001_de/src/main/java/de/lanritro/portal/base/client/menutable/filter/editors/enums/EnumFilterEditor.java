/*
 * Shows an enum filter as one checkbox per available item and copies the ticks between those
 * checkboxes and an EnumItemFilterModel. Each subclass supplies the checkbox for an item through
 * getCheckBox. getEditorWidget builds the panel and the checkbox list together on its first call.
 * resetEditorViewByModel pushes model state into the checkboxes and setModelDataByEditorView pulls
 * it back, and both do nothing until that first call has happened.
 */
package de.lanritro.portal.base.client.menutable.filter.editors.enums;

import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.EnumItemFilterModel;
import de.lanritro.portal.base.shared.datasource.EnumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FilterEditor} based on {@link EnumItemFilterModel}.
 * You have to implement the method getCheckBox, to add a
 * FilterCheckBox as editor for each EnumItem.
 * 
 * 
 * @see FilterCheckBox
 * @see de.lanritro.portal.base.client.menutable.filter.FilterModel
 * @see FilterEditor
 * @see de.lanritro.portal.base.client.menutable.filter.models.EnumItemFilterModel
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public abstract class
EnumFilterEditor<T extends EnumItem> extends FilterEditor<EnumItemFilterModel<T>,T>
{
	private VerticalPanel panel;
	/**
	 * Filled in the order that getAllAvailableItems returns the items, and stays null until the
	 * panel is built.
	 */
	private List<FilterCheckBox<T>> checkBoxes;

	public
	EnumFilterEditor(EnumItemFilterModel<T> filterModel) {
		super(filterModel);
	}

	@Override
	protected void
	setModel(EnumItemFilterModel<T> filterModel, boolean fireDelegate) {
		// A null model is rejected here, so later code can dereference getModel without a check.
		if(filterModel==null) {
			throw new IllegalArgumentException("filterModel of EnumFilterEditor cannot be null.");
		} else {
			super.setModel(filterModel, fireDelegate);
		}
	}

	protected abstract FilterCheckBox<T>
	getCheckBox(T item);

	@Override
	public Widget
	getEditorWidget() {
		// Built lazily, so the checkboxes exist only after the first call, and repeated calls
		// return the same panel.
		if(panel==null) {
			panel = new VerticalPanel();
			addCheckBoxes();
		}

		return panel;
	}

	private void
	addCheckBoxes() {
		List<T> items = getModel().getAllAvailableItems();
		checkBoxes = new ArrayList<FilterCheckBox<T>>();

		for(T item : items) {
			FilterCheckBox<T> cb = getCheckBox(item);
			checkBoxes.add(cb);
			panel.add(cb.asWidget());
		}
	}

	@Override
	public EnumItemFilterModel<T>
	getDefaultModel() {
		return getModel();
	}

	@Override
	public void
	resetEditorViewByModel() {
		// Without a panel, checkBoxes is still null, so there is nothing to reset.
		if(panel==null) return;

		boolean isFilterActive = isActive();
		EnumItemFilterModel<T> model = getModel();

		for(FilterCheckBox<T> checkBox : checkBoxes) {
			// Events are suppressed so that no value change handlers run while the view is synced.
			// An inactive filter leaves every box unticked.
			checkBox.setValue(isFilterActive && model.contains(checkBox.getItem().getId()), false);
		}
	}

	@Override
	public void
	setModelDataByEditorView(EnumItemFilterModel<T> filterModel) {
		if(panel==null || filterModel==null) return;

		for(FilterCheckBox<T> cb : checkBoxes) {
			if(cb.getValue()) {
				// addValue ignores ids that are not among the model's available items.
				filterModel.addValue(cb.getItem().getId());
			} else {
				filterModel.removeValue(cb.getItem().getId());
			}
		}
	}

}
