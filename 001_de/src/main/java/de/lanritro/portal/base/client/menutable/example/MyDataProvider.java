/*
 * Serves fixed example rows to the table and also acts as its delegate. Each reload copies the
 * static test rows, keeps those accepted by every active column filter, sorts them by the table's
 * sort column and hands the list to the table. Visibility, filter, sort and generic changes
 * trigger a reload; width changes and browser events do not.
 */
package de.lanritro.portal.base.client.menutable.example;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.client.Event;
import com.google.gwt.view.client.ListDataProvider;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class MyDataProvider extends ListDataProvider<Data> implements MenuTableDelegate {

	private final MenuTable<Data> menuTable;
	
	/**
	 * Gender choices, also given to GenderColumn by the view; the test rows refer to these same
	 * instances.
	 */
	static final EnumTextItem[] genderItems = new EnumTextItem[] {new EnumTextItem("man", "männlich", "#ffffff", "#006600"), new EnumTextItem("woman", "weiblich", "#ffffff", "#990033"), new EnumTextItem("unknown", "Unbekannt", "#000000", "#ffffff")};
	private static Data[] testdata;

	private List<Data> dataList;
	
	static {
		DateTimeFormat df = DateTimeFormat.getFormat("dd.MM.yyyy");
		// Dates are parsed with the dd.MM.yyyy pattern, so "23.08.1965" becomes 23 August 1965.
		testdata = new Data[] {
			new Data("Hans", "Peter", df.parse("23.08.1965"), genderItems[0], true),
			new Data("Olaf", "Müller", df.parse("14.03.1949"), genderItems[0], true),
			new Data("Oscar", "Meier", df.parse("07.12.1971"), genderItems[2], false),
			new Data("Petra", "Peter", df.parse("18.04.1981"), genderItems[1], true),
			new Data("Rolf", "Rolfes", df.parse("23.08.1965"), genderItems[0], false),
			new Data("Dietmar", "Dämlich", df.parse("05.07.1978"), genderItems[0], false),
			new Data("Else", "Ehrlich", df.parse("13.05.1956"), genderItems[1], true),
			new Data("Rüdiger", "Reinlich", df.parse("21.02.1991"), genderItems[0], true)
		};
	}
	
	public MyDataProvider(MenuTable<Data> menuTable) {
		super();
		this.menuTable = menuTable;
		this.addDataDisplay(menuTable);
		reloadDataList();
	}
	
	public void reloadDataList() {
		// Starts from a fresh copy each time, so filters never remove rows from testdata itself.
		this.dataList = new ArrayList<Data>(Arrays.asList(testdata));
		applyFilters();
		sortDataList();
		this.setList(dataList);
	}
	
	public void sortDataList() {
		final ColumnSortList.ColumnSortInfo sortInfo = this.menuTable.getSortInfo();
		// Without sort info the rows keep their testdata order, minus the filtered ones.
		if(sortInfo == null) return;
		final MenuTableColumn<?, ?> column = (MenuTableColumn<?, ?>) sortInfo.getColumn();
		Collections.sort(dataList, new Comparator<Data>(){
			@Override
			public int compare(Data o1, Data o2) {
				Data tmpO1 = o1;
				Data tmpO2 = o2;
				// Descending order swaps the operands instead of negating the result.
				if(!sortInfo.isAscending()) {
					tmpO1 = o2;
					tmpO2 = o1;
				}
				return compareColumnObjects(column, tmpO1, tmpO2);
			}
		});
	}
	
	public void applyFilters() {
		List<MenuTableColumn<Data, ?>> filterColumnList = menuTable.getFilteredColumns();
		for(int i = 0; i < filterColumnList.size(); i++) {
			MenuTableColumn<Data, ?> column = filterColumnList.get(i);
			FilterModel filterModel = column.getFilterModel();
			// Columns with no model or an inactive one leave the list unchanged.
			if(filterModel == null || !filterModel.isActive()) continue;
			List<Data> newDataList = new ArrayList<Data>();
			for(Data object : dataList) {
				// The filter sees the column's cell value, not the row, and each active filter
				// narrows the previous result, so several filters combine with AND.
				if(filterModel.accept(column.getValue(object))) {
					newDataList.add(object);
				}
			}
			dataList = newDataList;
		}
	}
	
	protected int compareColumnObjects(MenuTableColumn<?, ?> column, Data o1, Data o2) {
		int ret = -1;
		// A null first row compares as smaller; otherwise a null second row compares as larger.
		if(o1 == null) {
			ret = -1;
		} else if(o2 == null) {
			ret = 1;
		} else if("vorname".equals(column.getId())) {
			ret = o1.getVorname().compareTo(o2.getVorname());
		} else if("name".equals(column.getId())) {
			ret = o1.getName().compareTo(o2.getName());
		} else if("geschlecht".equals(column.getId())) {
			// Genders compare by display name, case-sensitively: "Unbekannt" sorts before
			// "männlich" because uppercase U precedes lowercase m, and "männlich" sorts before
			// "weiblich".
			ret = o1.getGender() == null ? -1 : (o2.getGender() == null ? 1 : o1.getGender().getDisplayName().compareTo(o2.getGender().getDisplayName()));
		} else if("mitarbeiter".equals(column.getId())) {
			// Boolean order puts false before true, so an ascending sort lists non-employees
			// first; a null flag on the first row compares as smaller.
			ret = o1.isEmployee() == null ? -1 : (o2.isEmployee() == null ? 1 : o1.isEmployee().compareTo(o2.isEmployee()));
		} else if("gebdat".equals(column.getId())) {
			ret = o1.getGebDat().compareTo(o2.getGebDat());
		} 
		return ret;
	}

	@Override
	public void onColumnVisibilityChanged() {
		reloadDataList();
		GWT.log("Column visibility changed.");
	}

	@Override
	public void onFilterChanged() {
		reloadDataList();
		GWT.log("Filter changed.");
	}

	@Override
	public void onSortingChanged() {
		reloadDataList();
		GWT.log("Sorting changed.");
	}

	@Override
	public void onColumnWidthChanged() {
		// Width changes are only logged; the list is not reloaded.
		GWT.log("Table width changed");
	}

	@Override
	public void onSomethingChanged() {
		reloadDataList();
		GWT.log("Something changed.");
	}

	@Override
	public void onBrowserEvent(Event event) {}
}
