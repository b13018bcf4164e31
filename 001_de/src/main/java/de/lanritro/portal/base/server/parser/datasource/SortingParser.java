/*
 * Reads the SortField child of a Sorting element into a SortingInfo. It returns null when there is
 * nothing to sort by.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.SortDirection;
import de.lanritro.portal.base.shared.datasource.SortingInfo;

import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
final class SortingParser {

	private SortingParser() {
		
	}
	
	// -- sorting info
	public static final String SORTING_TAG = "Sorting";
	
	static final String DIR_ATTR = "dir";

	static final String ID_ATTR = "id";

	static final String FIELD_TAG = "SortField";

	public static SortingInfo parse(Element sortingElement) {
		SortingInfo info = null;
		Element sortField;
		String fieldId;
		String sortDir;

		// A null element or a Sorting element without a SortField both yield null.
		if (sortingElement != null) {
			sortField = sortingElement.element(SortingParser.FIELD_TAG);
			if (sortField != null) {
				fieldId = sortingElement.element(SortingParser.FIELD_TAG).attributeValue(ID_ATTR);
				sortDir = sortingElement.element(SortingParser.FIELD_TAG).attributeValue(DIR_ATTR);
				// valueOf needs the exact constant name. It throws an IllegalArgumentException for
				// an unknown name and a NullPointerException when the dir attribute is missing.
				info = new SortingInfo(fieldId, SortDirection.valueOf(sortDir));
			}
		}

		return info;
	}

}
