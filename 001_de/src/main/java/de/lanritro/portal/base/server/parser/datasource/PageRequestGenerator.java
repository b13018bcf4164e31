/*
 * Turns a page-fetch action into an XML request string. The root PageRequest element gets three
 * children, always in this order: Paging, Sorting and Filtering, each built by its own generator.
 * The whole tree is then serialized through a dom4j Document.
 */
package de.lanritro.portal.base.server.parser.datasource;

import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.XMLRequestGenerator;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageAction;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class PageRequestGenerator implements XMLRequestGenerator {

	
	static final String PAGE_REQUEST = "PageRequest";

	/**
	 * A single shared instance is enough because the generator keeps no state between calls.
	 */
	private static final PageRequestGenerator INSTANCE = new PageRequestGenerator();
	
	private PageRequestGenerator() {
		
	}
	
	public static PageRequestGenerator getInstance() {
		return INSTANCE;
	}
	
	@Override
	public String generate(Action<?> action) {
		// The cast means any action that is not a FetchDataPageAction fails here with a
		// ClassCastException.
		FetchDataPageAction fetchAction = (FetchDataPageAction) action;
		
		Element rootElement = null;
		DocumentFactory factory = DocumentFactory.getInstance();
		
		// create root tag
		rootElement = factory.createElement(PageRequestGenerator.PAGE_REQUEST);
		
		// add paging element
		rootElement.add(PagingInfoGenerator.generate(fetchAction.getPageInfo()));
		
		// add sorting element
		rootElement.add(SortingInfoGenerator.generate(fetchAction.getSortInfo()));

		// add filter element
		rootElement.add(FilterInfoGenerator.generate(fetchAction.getGlobalSearch(), fetchAction.getFilterInfo()));
		
		// create a new document
		Document doc = factory.createDocument(rootElement);
		// asXML serializes the document, so the returned string holds the full PageRequest tree.
		return doc.asXML();
		
	}
	
	
}
