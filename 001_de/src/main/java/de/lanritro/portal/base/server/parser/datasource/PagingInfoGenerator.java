/*
 * Writes a Paging element with StartRow and Size children from a PagingInfo. The tag names come
 * from PagingInfoParser, so the writer and the reader agree on them.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.PagingInfo;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class PagingInfoGenerator {
	
	public static Element generate(PagingInfo pi) {
		// Negative values are rejected before any XML is built. Zero is accepted for both fields.
		if (pi.getStartRow() < 0) {
			throw new IllegalArgumentException("invalid pagingInfo: startRow is negative");
		}
		if (pi.getPageSize() < 0) {
			throw new IllegalArgumentException("invalid pagingInfo: pageSize is negative");
		}
		Element rootElement = null;
		DocumentFactory factory = DocumentFactory.getInstance();
		
		rootElement = factory.createElement(PagingInfoParser.PAGING_TAG);
		
		Element el;
		
		// START ROW
		el = factory.createElement(PagingInfoParser.START_ROW_TAG);
		// For example, startRow 20 and pageSize 10 give Paging with StartRow 20 and Size 10 as
		// decimal text.
		el.addText(Integer.toString(pi.getStartRow()));
		rootElement.add(el);
		
		// PAGE SIZE
		el = factory.createElement(PagingInfoParser.PAGE_SIZE_TAG);
		el.addText(Integer.toString(pi.getPageSize()));
		rootElement.add(el);
		
		return rootElement;
	}

}
