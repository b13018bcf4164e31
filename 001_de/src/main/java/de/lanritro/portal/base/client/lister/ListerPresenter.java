/*
 * Drives a paged table of DataRow items whose rows come from an injected PagingDataProvider.
 * onBind first binds the provider and then wires the handlers. The reload button fires a
 * list-update request. Bus events toggle multi-selection or redraw the table. A table delegate
 * reloads the rows and autosaves through ListerPersistence when columns, filters or sorting
 * change. A TableManager is built here and shared with the provider. Selection changes are
 * published as ListerSelectionEvent. A double click, real or simulated, either publishes a base
 * URI or opens a tab, depending on the selected row's double-click type.
 */
package de.lanritro.portal.base.client.lister;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.view.client.Range;
import com.google.gwt.view.client.SelectionChangeEvent;
import com.google.gwt.view.client.SingleSelectionModel;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.ApplicationPanelPresenter;
import de.lanritro.portal.base.client.app.event.EnableMenuBarEvent;
import de.lanritro.portal.base.client.datasource.PagingDataProvider;
import de.lanritro.portal.base.client.event.AddTabEvent;
import de.lanritro.portal.base.client.event.RequestListUpdateEvent;
import de.lanritro.portal.base.client.lister.event.ListerSelectionEvent;
import de.lanritro.portal.base.client.lister.event.PublishBaseUriEvent;
import de.lanritro.portal.base.client.lister.event.SimulatedDoubleClickEvent;
import de.lanritro.portal.base.client.lister.persistence.ListerPersistence;
import de.lanritro.portal.base.client.menutable.CommonConfig;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.tab.TabInfo;
import de.lanritro.portal.base.client.tab.event.RequestRedrawTable_GWTWorkaroundEvent;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ListerPresenter extends Presenter<ListerPresenter.MyView, ListerPresenter.MyProxy>
{

	/**
	 * Bound in onBind and unbound in onUnbind, so the provider's lifetime follows this presenter's
	 * binding; it also receives the TableManager created in onBind.
	 */
	private final PagingDataProvider dataProvider;

	/**
	 * Package-visible; the delegate's autosave goes through it, and so does the TableManager built
	 * in onBind.
	 */
	final ListerPersistence persistenceManager;

	/**
	 * Stays null until onBind has run, so getTableManager returns null before binding.
	 */
	private TableManager tableManager;

	@Inject
	public ListerPresenter(final EventBus eventBus, final MyView view, final MyProxy proxy, final PagingDataProvider dataProvider,
			final BaseComponentsConstants constants, final ListerPersistence persistenceManager)
	{
		super(eventBus, view, proxy);
		this.dataProvider = dataProvider;
		this.persistenceManager = persistenceManager;

		// setLocale is called statically on CommonConfig, so the locale is set there rather than
		// on this instance.
		CommonConfig.setLocale(new ListerLocale(constants));
	}

	@Override
	protected void revealInParent()
	{
		// Places this presenter in the application panel's TOPSLOT when it is revealed.
		RevealContentEvent.fire(this, ApplicationPanelPresenter.TOPSLOT, this);
	}

	@Override
	protected void onBind()
	{
		super.onBind();


		this.dataProvider.bind();

		this.registerHandler(this.getView().getReloadButton().addClickHandler(new ClickHandler()
		{
			@Override
			public void onClick(final ClickEvent event)
			{
				GWT.log("List update triggered.");
				// Only fires the event from this presenter; the reload itself is done by whichever
				// handlers listen for RequestListUpdateEvent.
				RequestListUpdateEvent.fire(ListerPresenter.this, true);
			}
		}));

		// Registered on the shared event bus rather than on this presenter. Any code can therefore
		// switch the table's custom multi-selection on or off and pass the delegate it should use.
		this.registerHandler(this.getEventBus().addHandler(EnableMenuBarEvent.getType(), new EnableMenuBarEvent.EnableMenuBarHandler()
		{
			@Override
			public void onEnableMenuBar(final EnableMenuBarEvent event)
			{
				getView().getMenuTable().setCustomMultiSelectionEnabled(event.isEnableMultiSelection(),
						event.getMultiSelectionDelegate());
			}
		}));


		// this.addHandler listens only for events fired to this presenter, unlike the bus-wide
		// handler above.
		this.registerHandler(this.addHandler(RequestRedrawTable_GWTWorkaroundEvent.getType(),
				new RequestRedrawTable_GWTWorkaroundEvent.RequestRedrawTable_GWTWorkaroundHandler()
				{
					@Override
					public void onRequestRedrawTable_GWTWorkaround(final RequestRedrawTable_GWTWorkaroundEvent event)
					{
						getView().getMenuTable().redraw();

						// Deferred so the check runs after the current event handling has returned
						// to the browser. If spreading the unused space over the columns failed,
						// the widths are fitted to the table's current width.
						Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand()
						{
							@Override
							public void execute()
							{
								if (getView().getMenuTable().isUnusedSpaceDistributionFailed())
								{
									getView().getMenuTable().fitColumnWidthsToCurrentTableWidth(false, false);
								}
							}
						});
					}
				}));

		final MenuTable<DataRow> menuTable = this.getView().getMenuTable();

		// The table has to sink double clicks, or the delegate's onBrowserEvent below would not
		// get them.
		menuTable.sinkEvents(Event.ONDBLCLICK);

		// Changes that alter which rows or columns are shown re-request the current range and then
		// save deferred. A width change only saves, and does so at once.
		menuTable.setDelegate(new MenuTableDelegate()
		{
			public void triggerAutomaticSave()
			{
				persistenceManager.triggerAutosave();
			}

			@Override
			public void onColumnVisibilityChanged()
			{
				menuTable.fireRangeChange();
				deferredAutomaticSave();
			}

			@Override
			public void onFilterChanged()
			{
				// A new filter makes old row offsets meaningless, so paging restarts at the first
				// row. For example, page 3 at page size 25 is Range(50, 25) and becomes Range(0,
				// 25), with the old data cleared.
				menuTable.setVisibleRangeAndClearData(new Range(0, menuTable.getPageSize()), true);
				deferredAutomaticSave();
			}

			@Override
			public void onSortingChanged()
			{
				menuTable.fireRangeChange();
				deferredAutomaticSave();
			}

			@Override
			public void onColumnWidthChanged()
			{
				triggerAutomaticSave();
			}

			@Override
			public void onSomethingChanged()
			{
				menuTable.fireRangeChange();
				deferredAutomaticSave();
			}

			@Override
			public void onBrowserEvent(final Event event)
			{
				if (DOM.eventGetType(event) == Event.ONDBLCLICK)
				{
					onDoubleClick();
				}
			}

			/**
			 * Triggers automatic save deferred via Scheduler.
			 */
			private void deferredAutomaticSave()
			{
				// Defers the save until the current browser event has finished, so it runs after
				// the range change issued just before it.
				Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand()
				{

					@Override
					public void execute()
					{
						triggerAutomaticSave();
					}
				});
			}
		});

		// Created here because it needs the view's table. The provider gets this same instance, so
		// both work on one manager.
		this.tableManager = new TableManager(this.persistenceManager, menuTable);

		this.dataProvider.setTableManager(this.tableManager);

		this.registerHandler(this.getView().getSelectionModel().addSelectionChangeHandler(new SelectionChangeEvent.Handler()
		{
			@Override
			public void onSelectionChange(final SelectionChangeEvent event)
			{
				// The selection is null when it is cleared. In that case an event with every field
				// null is fired, so listeners can drop their state.
				final DataRow selected = ListerPresenter.this.getView().getSelectedEntry();
				if (selected != null)
				{
					final DataSourceField<?> titleColumn = selected.getTitleColumn();
					if (titleColumn != null)
					{
						// A null title value is sent as an empty string, not as null.
						String value = "";
						if (titleColumn.getValue() != null)
						{
							value = titleColumn.getValue().toString();
						}

						ListerSelectionEvent.fire(ListerPresenter.this, selected.getPrimaryKeyValue(), selected.getPrimaryKeyId(),
								titleColumn.getDisplayName(), value, getView().getMenuTable().getVisibleRange(), selected.getDetailUri(), null);
					}
					else
					{
						// Without a title column, the primary key's display name and value stand
						// in for the title and its value.
						ListerSelectionEvent.fire(ListerPresenter.this, selected.getPrimaryKeyValue(), selected.getPrimaryKeyId(),
								selected.getPrimaryKeyDisplayName(), selected.getPrimaryKeyValue(), getView().getMenuTable().getVisibleRange(),
								selected.getDetailUri(), null);
					}
				}
				else
				{
					ListerSelectionEvent.fire(ListerPresenter.this, null, null, null, null, null, null, null);
				}
			}
		}));

		this.registerHandler(this.addHandler(SimulatedDoubleClickEvent.getType(),
				new SimulatedDoubleClickEvent.SimulatedDoubleClickHandler()
				{
					@Override
					public void onSimulatedDoubleClick(final SimulatedDoubleClickEvent event)
					{
						onDoubleClick();
					}
				}));
	}

	/**
	 * Reached both from the delegate's double-click branch and from SimulatedDoubleClickEvent. It
	 * does nothing when no row is selected, and double-click types other than BASE_URI and
	 * EDIT_DETAIL_URI are ignored.
	 */
	final void onDoubleClick()
	{
		final DataRow selectedRow = this.getView().getSelectionModel().getSelectedObject();

		if (selectedRow == null)
		{
			return;
		}

		switch (selectedRow.getDblClkType())
		{
			case BASE_URI:
			{
				this.publishBaseUri(selectedRow);
				break;
			}
			case EDIT_DETAIL_URI:
			{
				this.addTabForRow(selectedRow);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Uses the same title fallback as the selection handler. A title column "Name" with a null
	 * value yields the title "Name" and the value "".
	 */
	private void publishBaseUri(final DataRow selectedRow)
	{
		final DataSourceField<?> displayField = selectedRow.getTitleColumn();

		String primKeyTitle;
		String primKeyValue;

		if (displayField != null)
		{
			primKeyTitle = displayField.getDisplayName();
			primKeyValue = displayField.getValue() == null ? "" : displayField.getValue().toString();
		}
		else
		{
			primKeyTitle = selectedRow.getPrimaryKeyDisplayName();
			primKeyValue = selectedRow.getPrimaryKeyValue();
		}

		PublishBaseUriEvent.fire(this, selectedRow.getDblClkUri(), primKeyTitle, primKeyValue);
	}

	/**
	 * The tab name is "title: value". For example, a title column "Name" with value "Berlin" gives
	 * "Name: Berlin", and a null value gives "Name: ". The URI is the double-click URI if there is
	 * one, otherwise the detail URI.
	 */
	private void addTabForRow(final DataRow row)
	{
		final TabInfo info = new TabInfo();
		info.setCloseable(true);

		final DataSourceField<?> displayField = row.getTitleColumn();

		if (displayField != null)
		{
			info.setName(displayField.getDisplayName() + ": " + (displayField.getValue() == null ? "" : displayField.getValue().toString()));
		}
		else
		{
			info.setName(row.getPrimaryKeyDisplayName() + ": " + row.getPrimaryKeyValue());
		}
		info.setX4pPrimaryKey(row.getPrimaryKeyValue());
		info.setUri(row.getDblClkUri() != null ? row.getDblClkUri() : row.getDetailUri());

		AddTabEvent.fire(this, info);
	}

	@Override
	protected void onUnbind()
	{
		// The provider is unbound before the superclass, the reverse of onBind's order.
		this.dataProvider.unbind();

		super.onUnbind();
	}

	/**
	 * Never returns null: a null from the table becomes an empty list.
	 */
	public List<Object> getMultiSelectionKeys()
	{
		final List<Object> selectedKeys = this.getView().getMenuTable().getMultiSelectionKeys();
		return selectedKeys == null ? Collections.emptyList() : selectedKeys;
	}

	public Object getSelectedKey()
	{
		return this.getView().getMenuTable().getSelectedKey();
	}

	public boolean isMultiSelectionEnabled()
	{
		return this.getView().getMenuTable().isCustomMultiSelectionEnabled();
	}

	public DataRow getSelectedValue()
	{
		return this.getView().getMenuTable().getSelectedObject();
	}

	/**
	 * Only rows on the currently visible page are checked. Keys selected on other pages therefore
	 * give no rows, and keys are matched by equals against each row's primary key value.
	 */
	public List<DataRow> getMultiSelectionValues()
	{
		final List<Object> selectedKeys = this.getMultiSelectionKeys();

		final List<DataRow> result = new ArrayList<>();

		for (final DataRow dataRow : this.getView().getMenuTable().getVisibleItems())
		{
			if (selectedKeys.contains(dataRow.getPrimaryKeyValue()))
			{
				result.add(dataRow);
			}
		}

		return result;
	}

	public TableManager getTableManager()
	{
		return tableManager;
	}

	public PagingDataProvider getDataProvider()
	{
		return this.dataProvider;
	}

	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	@ProxyStandard
	public static interface MyProxy extends Proxy<ListerPresenter>
	{
	}

	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	public static interface MyView extends View
	{

		/**
		 * The table, reload image and selection model that the presenter wires in onBind.
		 */
		MenuTable<DataRow> getMenuTable();

		Image getReloadButton();

		DataRow getSelectedEntry();

		SingleSelectionModel<DataRow> getSelectionModel();
	}
}
