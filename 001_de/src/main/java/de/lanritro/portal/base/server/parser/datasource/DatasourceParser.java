/*
 * Builds a Datasource from a DataSource element. It uses the trimmed id and source attributes,
 * then adds a field for each child of FieldDefinitions through FieldParser, then row types from
 * the optional RowTypes element. Children for which a sub-parser returns null are skipped.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.Datasource;
import de.lanritro.portal.base.shared.datasource.RowType;

import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Inc. All rights reserved.")
final class DatasourceParser {

	private final static String	SOURCE = "source";
	private final static String ID = "id";
	private final static String FIELDS_TAG = "FieldDefinitions";
	private final static String ROW_TYPES_TAG = "RowTypes";
	
	private DatasourceParser() {
	}
	
	
	/**
	 * parse <DataSource id="" source="">
	 * @param datasourceElement the data source element, must not be null
	 * @return the data source with its fields and row types
	 */
	public static Datasource parse(Element datasourceElement) { 
		if (datasourceElement == null) {
			throw new IllegalArgumentException("null argument not allowed");
		}
		
		final Attribute id = datasourceElement.attribute(ID);
		final Attribute source = datasourceElement.attribute(SOURCE);
		
		// Both attributes are required; if either is missing, dom4j returns a null Attribute and
		// this line throws NullPointerException.
		Datasource ds = new Datasource(id.getText().trim(), source.getText().trim());

		// get FieldDefinitions
		Element fields = datasourceElement.element(FIELDS_TAG);
		// FieldDefinitions is required in the same way. Every child is handed on, and FieldParser
		// returns null for elements that are not FieldDef.
		List<Element> fieldList = fields.elements();
		
		for ( Element field : fieldList ) {
			DataSourceField<?> dsField = FieldParser.parse(field);
			
			if ( dsField != null ) {
				ds.addField(dsField);
			}
		}
		
		// RowTypes may be absent, which leaves the data source without row types.
		Element rowTypes = datasourceElement.element(ROW_TYPES_TAG);
		
		if ( rowTypes != null ) {
			List<Element> rowTypeList = rowTypes.elements();
			
			for ( Element rowType : rowTypeList ) {
				RowType type = RowTypeParser.parse(rowType);
				
				if ( type != null ) {
					ds.addRowType(type);
				}
			}
		}
		
		return ds;
	}
}
