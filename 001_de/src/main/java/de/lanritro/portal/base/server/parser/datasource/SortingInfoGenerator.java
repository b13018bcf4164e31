/*
 * Writes a Sorting element, adding one SortField child only when a sort field is set. Its tag and
 * attribute names come from SortingParser.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.SortingInfo;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class SortingInfoGenerator {

	public static Element generate(SortingInfo si) {

		Element rootElement = null;
		DocumentFactory factory = DocumentFactory.getInstance();

		// <Sorting>
		rootElement = factory.createElement(SortingParser.SORTING_TAG);

		// <SortField>
		if (si != null && si.getFieldId() != null && si.getFieldId().length() > 0) {
			Element el = factory.createElement(SortingParser.FIELD_TAG);
			el.addAttribute(SortingParser.ID_ATTR, si.getFieldId());
			// The direction is written as its enum constant name, which SortingParser reads back
			// with valueOf.
			el.addAttribute(SortingParser.DIR_ATTR, si.getDir().name());
			rootElement.add(el);
		}
		
		return rootElement;
	}
	
	
}
