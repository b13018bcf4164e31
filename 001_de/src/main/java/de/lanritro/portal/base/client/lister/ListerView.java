/*
 * Builds the lister's widget tree. A MenuTable uses a single-selection model and the injected key
 * provider, and shows a label when it has no rows. A page-size pager and a simple pager both drive
 * that table, and an image serves as the reload button. Each UiBinder field is created in the
 * constructor before createAndBindUi assembles the layout around them.
 */
package de.lanritro.portal.base.client.lister;

import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.SingleSelectionModel;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.CommonConfig;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.shared.datasource.DataRow;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ListerView extends ViewImpl implements
		ListerPresenter.MyView
{
	public interface Binder extends UiBinder<Widget, ListerView>
	{}

	private final Widget widget;
	/**
	 * provided = true makes UiBinder use the instances assigned in the constructor, so each must
	 * be set before createAndBindUi.
	 */
	@UiField(provided = true)
	MenuTable<DataRow> menuTable;	
		
	@UiField(provided = true)
	CustomPageSizePager pageSizePager;

	@UiField(provided = true)
	SimplePager simplePager;
	
	@UiField (provided = true)
	Image reloadButton;

	private final SingleSelectionModel<DataRow> selectionModel;

	@Inject
	public ListerView(final Binder binder, final BaseComponentsConstants constants, final ProvidesKey<DataRow> keyProvider)
	{
		
		this.menuTable = new MenuTable<DataRow>(keyProvider);
		
		this.selectionModel = new SingleSelectionModel<DataRow>();		
		menuTable.setSelectionModel(selectionModel);
		
		final Label noEntries = new Label(constants.menuTableNoEntriesFound());
		menuTable.setEmptyTableWidget(noEntries);

		this.pageSizePager = new CustomPageSizePager();
		pageSizePager.setDisplay(menuTable);	
		// A new page size is reported through the table delegate's onSomethingChanged; the
		// presenter's delegate then re-requests the range and autosaves.
		pageSizePager.getListBox().addChangeHandler(new ChangeHandler()
		{
			@Override
			public void onChange(final ChangeEvent event)
			{
				menuTable.getDelegate().onSomethingChanged();
			}
		});

		this.simplePager = new CustomSimplePager(constants);
		simplePager.setDisplay(menuTable);
		// Sets the pager element's align attribute to center.
		simplePager.getElement().setAttribute("align", "center");
		
		// The image source comes from the shared CommonConfig resources.
		this.reloadButton = new Image(CommonConfig.getResources().listerReloadImage().getSafeUri().asString());

		reloadButton.ensureDebugId("listerReloadButton-push");
		
		
		// Must run last, once every provided field has been assigned.
		this.widget = binder.createAndBindUi(this);
	}

	@Override
	public Widget asWidget()
	{
		return this.widget;
	}

	@Override
	public MenuTable<DataRow> getMenuTable()
	{
		return this.menuTable;
	}

	@Override
	public Image getReloadButton()
	{
		return this.reloadButton;
	}

	@Override
	public DataRow getSelectedEntry()
	{
		// Returns null when nothing is selected.
		return this.selectionModel.getSelectedObject();
	}

	@Override
	public SingleSelectionModel<DataRow> getSelectionModel()
	{
		return this.selectionModel;
	}
}
