/*
 * Page size chooser for a lister: a list of 10, 25, 50 and 100 between an icon and a rows label.
 * Choosing an entry sets the display's page size. When the display's range changes, the list
 * selects the matching size, and adds that size as a new entry if it is not offered.
 */
package de.lanritro.portal.base.client.lister;

import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.user.cellview.client.AbstractPager;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ListBox;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.CommonConfig;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * Lets the user choose the number of rows per page from a list.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class CustomPageSizePager extends AbstractPager
{
	private static final int[]	PAGE_SIZES	= { 10, 25, 50, 100 };

	private final ListBox		listBox		= new ListBox();

	public CustomPageSizePager()
	{
		for (int pageSize : PAGE_SIZES)
		{
			String value = Integer.toString(pageSize);
			listBox.addItem(value, value);
		}
		listBox.addChangeHandler(new ChangeHandler()
		{
			@Override
			public void onChange(ChangeEvent event)
			{
				// Nothing happens until a display is set; a selected index of -1 means no entry is
				// chosen.
				if (getDisplay() != null && listBox.getSelectedIndex() >= 0)
				{
					setPageSize(Integer.parseInt(listBox.getSelectedValue()));
				}
			}
		});
		listBox.ensureDebugId("listerPageSizePager-listBox");

		HorizontalPanel panel = new HorizontalPanel();
		panel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		panel.add(new Image(CommonConfig.getResources().pageSizePagerImage()));
		panel.add(listBox);
		panel.add(new Label(BaseComponentsStuff.CONSTANTS.listerRows()));
		initWidget(panel);
	}

	/**
	 * @return the list of page sizes
	 */
	public ListBox getListBox()
	{
		return listBox;
	}

	/**
	 * Selects the display's page size in the list, adding it if the list lacks it.
	 */
	@Override
	protected void onRangeOrRowCountChanged()
	{
		String value = Integer.toString(getPageSize());
		for (int i = 0; i < listBox.getItemCount(); i++)
		{
			if (listBox.getValue(i).equals(value))
			{
				listBox.setSelectedIndex(i);
				return;
			}
		}
		// For example, a display with page size 30 gets a "30" entry after "100" with that entry
		// selected; later range changes find it in the list.
		listBox.addItem(value, value);
		listBox.setSelectedIndex(listBox.getItemCount() - 1);
	}
}
