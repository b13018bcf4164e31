/*
 * Reads a Paging element back into a PagingInfo. It requires StartRow, Size and TotalRows
 * children, each holding integer text, and throws as soon as one is missing or cannot be parsed.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.PagingInfo;

import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
final class PagingInfoParser {
	
	private PagingInfoParser() {
		
	}
	
	static final String START_ROW_TAG = "StartRow";

	static final String PAGE_SIZE_TAG = "Size";

	static final String TOTAL_ROWS_TAG = "TotalRows";

	public static final String PAGING_TAG = "Paging";
	
	
	static PagingInfo parse(Element pagingElement) {
		PagingInfo info = null;
		
		// Passing the wrong element fails fast, and the message names that element.
		if (! PAGING_TAG.equals(pagingElement.getName())) {
			throw new IllegalArgumentException("invalid element " + pagingElement.getName());
		}
		
		
		info = new PagingInfo();
		// extract paging args from element
		info.setStartRow(getValue(pagingElement.element(START_ROW_TAG), START_ROW_TAG));
		info.setPageSize(getValue(pagingElement.element(PAGE_SIZE_TAG), PAGE_SIZE_TAG));
		info.setTotalRows(getValue(pagingElement.element(TOTAL_ROWS_TAG), TOTAL_ROWS_TAG));

		return info;
	}

	private static int getValue(Element e, String eName) {

		String value = null;
		if (e != null) {
			// Surrounding whitespace is trimmed first, so " 25 " parses as 25. Non-numeric text
			// throws a NumberFormatException.
			value = e.getTextTrim();
			return Integer.parseInt(value);
		}
		// A missing child is reported by its tag name, so the caller can see which paging value
		// was absent.
		throw new IllegalArgumentException("missing paging element " + eName);

	}

}
