/*
 * A facade that passes every query to the current ListerPresenter. Selection values and keys come
 * straight from the presenter. The URL with parameters and the global search come from its data
 * provider. Sorting, filters and the latest datasource come from its table manager.
 */
package de.lanritro.portal.base.client.lister;

import com.google.inject.Inject;
import com.google.inject.Provider;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.Datasource;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import java.util.Collection;
import java.util.List;

/**
 * Access to the lister's selection, sorting, filters and datasource for other components and, through
 * NativeListerAPI, for page scripts. The lister presenter is fetched on each call, so it is created and bound
 * only when first needed.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ListerAPI
{
	/**
	 * Asked again on every call; no presenter reference is kept here.
	 */
	private final Provider<ListerPresenter> listerProvider;

	@Inject
	public ListerAPI(Provider<ListerPresenter> listerProvider)
	{
		this.listerProvider = listerProvider;
	}

	private ListerPresenter lister()
	{
		return listerProvider.get();
	}

	public DataRow getSelectedValue()
	{
		return lister().getSelectedValue();
	}

	public List<DataRow> getMultiSelectionValues()
	{
		return lister().getMultiSelectionValues();
	}

	public Object getSelectedKey()
	{
		return lister().getSelectedKey();
	}

	public Collection<Object> getMultiSelectionKeys()
	{
		return lister().getMultiSelectionKeys();
	}

	public boolean isMultiSelectionEnabled()
	{
		return lister().isMultiSelectionEnabled();
	}

	/**
	 * The data provider, not the table manager, holds the lister URL and global search.
	 */
	public String getListerUrlWithParams()
	{
		return lister().getDataProvider().getListerUrlWithParams();
	}

	public String getGlobalSearch()
	{
		return lister().getDataProvider().getGlobalSearch();
	}

	public SortingInfo getSortingInfo()
	{
		return lister().getTableManager().getSortingInfo();
	}

	public List<FilterInfo> getFilterInfo()
	{
		return lister().getTableManager().getFilterInfo();
	}

	public Datasource getDatasource()
	{
		return lister().getTableManager().getLatestDatasource();
	}
}
