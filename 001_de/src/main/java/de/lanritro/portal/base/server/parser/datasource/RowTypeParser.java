/*
 * Turns a RowType element into a RowType built from its id and styles attributes.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.RowType;

import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
final class RowTypeParser {
	
	private RowTypeParser() {
		
	}

	private static final String ID_ATTR = "id";

	private static final String STYLES_ATTR = "styles";

	private static final String ROW_TYPE = "RowType";
	
	public static RowType parse(Element rowTypeElement) {
		RowType ret = null;
		// An element with any other name yields null rather than an exception.
		if (ROW_TYPE.equals(rowTypeElement.getName())) {
			// A missing attribute is passed to RowType as null.
			String id = rowTypeElement.attributeValue(ID_ATTR, null);
			String styles = rowTypeElement.attributeValue(STYLES_ATTR, null);
			ret = new RowType(id, styles);
		}

		return ret;
	}

}
