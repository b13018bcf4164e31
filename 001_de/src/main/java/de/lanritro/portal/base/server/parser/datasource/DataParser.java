/*
 * Builds one page of table data from an XML response. It reads the data source definition first,
 * then paging and optional sorting, and finally parses each DataRow child of DataRows against that
 * definition. The data source has to come first because every row takes its fields from it. One
 * shared instance is exposed, and getXSDLocation hands the schema path to the base class.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.XMLValidationParser;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.Datasource;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Inc. All rights reserved.")
public class DataParser extends XMLValidationParser<DataPage> {

	public static final String XSD_LOCATION = "de/lanritro/portal/base/server/datasource/parser/pageRequestResponse.xsd";
	private final static String ROWS_TAG = "DataRows";
	private final static String DATA_SOURCE_TAG = "DataSource";
	/**
	 * Eagerly created shared instance; the private constructor leaves getInstance as the only way
	 * to reach the parser.
	 */
	private static final DataParser parser = new DataParser();

	private DataParser() {
	}

	
	public static DataParser getInstance() {
		return parser;
	}

	@Override
	protected DataPage onParse(Document document) throws DocumentException {
		List<DataRow> list = new ArrayList<DataRow>();
		
		Element root = document.getRootElement();
		
		// get DataSource
		Element dsElement = root.element(DATA_SOURCE_TAG);
		
		// DatasourceParser throws IllegalArgumentException for a missing DataSource element, so
		// that element is required.
		Datasource ds = DatasourceParser.parse(dsElement);
		
		// get Paging
		Element pagingE = root.element("Paging");
		PagingInfo paging = PagingInfoParser.parse(pagingE);

		// get Sorting
		Element sortingElement = root.element("Sorting");
		
		// Sorting is optional; without a Sorting element the page carries a null SortingInfo.
		SortingInfo sorting = null;
		if (sortingElement != null ) {
			sorting = SortingParser.parse(sortingElement);
		}
		
		// get Fields-Element
		Element fields = root.element(ROWS_TAG);
				
		if( fields != null ) {
	
			List<Element> fieldList = fields.elements(DataRowParser.DATA_ROW_TAG);
					
			for ( Element e : fieldList) {
				list.add(DataRowParser.parse(ds, e));
			}
		}

		// Rows on this page may not exceed the reported total. For example, totalRows 10 with 12
		// parsed rows throws, while 10 rows out of a total of 50 passes.
		if ( list.size() > paging.getTotalRows() ) {
			throw new IllegalStateException("total row count in PagingInfo is smaller than list count: " + 
											paging.getTotalRows() + " < " + list.size());
		}

		return new DataPage(ds, paging, sorting, list);
	}

	@Override
	protected String getXSDLocation() {
		return XSD_LOCATION;
	}

}
