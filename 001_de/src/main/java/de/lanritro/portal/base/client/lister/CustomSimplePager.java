/*
 * Pager text in the form "start-end of total". The "of" word and the loading text come from
 * localized constants, and the numbers are grouped by thousands.
 */
package de.lanritro.portal.base.client.lister;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.view.client.HasRows;
import com.google.gwt.view.client.Range;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;

/**
 * A pager whose text is localized: "1-25 of 340", or the loading text while the row count is not known.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class CustomSimplePager extends SimplePager
{
	private final BaseComponentsConstants constants;

	public CustomSimplePager(BaseComponentsConstants constants)
	{
		// The text sits in the middle; there is no fast forward button, hence 0 fast forward rows,
		// but there is a last page button.
		super(TextLocation.CENTER, GWT.<SimplePager.Resources> create(SimplePager.Resources.class), false, 0, true);
		this.constants = constants;
	}

	@Override
	protected String createText()
	{
		HasRows display = getDisplay();
		// While the row count is not exact, the loading text is shown instead of numbers.
		if (!display.isRowCountExact())
		{
			return constants.listerPagerLoading();
		}
		NumberFormat formatter = NumberFormat.getFormat("#,###");
		Range range = display.getVisibleRange();
		int dataSize = display.getRowCount();
		// Start 25, length 25 and 340 rows give "26-50 of 340". On the last page, start 325 gives
		// "326-340 of 340", because the end is capped at the row count. No rows give "0-0 of 0".
		int pageStart = dataSize == 0 ? 0 : range.getStart() + 1;
		int endIndex = Math.min(dataSize, range.getStart() + range.getLength());
		return formatter.format(pageStart) + "-" + formatter.format(endIndex) + " " + constants.listerPager_of() + " "
				+ formatter.format(dataSize);
	}
}
