/*
 * Converts one DataRow XML element into a DataRow built on the data source's fields. Row
 * attributes set the detail and double-click URIs, the double-click type and the pre-selection.
 * Each child element is matched to a field by its id attribute, and its trimmed text is converted
 * to that field's type. A value that fails to convert is logged and skipped, so one bad cell does
 * not stop the rest of the row. Date parsing uses static formatter objects shared by all calls and
 * runs under a class-wide lock.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.BooleanField;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.Datasource;
import de.lanritro.portal.base.shared.datasource.DateField;
import de.lanritro.portal.base.shared.datasource.DatetimeField;
import de.lanritro.portal.base.shared.datasource.DecimalField;
import de.lanritro.portal.base.shared.datasource.EnumImageField;
import de.lanritro.portal.base.shared.datasource.EnumTextField;
import de.lanritro.portal.base.shared.datasource.FloatField;
import de.lanritro.portal.base.shared.datasource.ImageField;
import de.lanritro.portal.base.shared.datasource.IntegerField;
import de.lanritro.portal.base.shared.datasource.StringField;
import de.lanritro.portal.base.shared.datasource.UriField;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.DblClkType;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.PreSelectionType;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Inc. All rights reserved.")
final class DataRowParser {

	private static final String SPACE = " ";

	private static final String FIELD_ID_TAG = "id";
	
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	public static final String DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Strict pattern tried first; SimpleDateFormat holds mutable parse state, which is why
	 * parseDate is synchronized.
	 */
	static DateFormat dateFormatter = new SimpleDateFormat(DATE_FORMAT);
	
	static DateFormat datetimeFormatter = new SimpleDateFormat(DATE_TIME_FORMAT);

	/**
	 * The fallback formatters use the JVM default locale, so the text they accept depends on the
	 * running environment.
	 */
	static DateFormat fallbackDateFormatter = DateFormat.getDateInstance();

	static DateFormat fallbackDatetimeFormatter = DateFormat.getDateTimeInstance();

	public final static String DATA_ROW_TAG = "DataRow";
	
	public final static String DATA_ROW_ATTR_ROW_TYPE = "rowType";
	
	public final static String DATA_ROW_ATTR_DETAILURI_TAG = "detailUri";
	
	public final static String DATA_ROW_ATTR_DBLCLKURI_TAG = "dblClkUri";
	
	public final static String DATA_ROW_ATTR_PRE_SELECTION = "preSelection";
	
	public final static String DATA_ROW_ATTR_PRE_SELECTION__NONE = "NONE";
	
	public final static String DATA_ROW_ATTR_EDITDETAILURI_VAL = "EDIT_DETAIL_URI";
	
	public final static String DATA_ROW_ATTR_BASEURI_VAL = "BASE_URI";
	
	public final static String DATA_ROW_ATTR_DBLCLK_TYPE_TAG = "dblClkType";

	private static final Logger logger = Logger.getLogger(DataRowParser.class);

	private DataRowParser() {
	}

	/**
	 * 
	 * @param row has to be a <code>DataRow</code> element
	 * @return the row filled with the values of the element
	 */
	static DataRow parse(Datasource ds, Element row) {
		if (! DATA_ROW_TAG.equals(row.getName())) {
			throw new IllegalArgumentException("invalid element " + row.getName());
		}
		
		DataRow dataRow = new DataRow();
		
		// This must happen before the child loop, because assignValue finds each field by name
		// through this map.
		dataRow.setFields(ds.getFieldMap());
		
		final String rowTypeId = row.attributeValue(DATA_ROW_ATTR_ROW_TYPE);
		dataRow.setRowTypeId(rowTypeId);
		
		final String rowDetailUri = row.attributeValue(DATA_ROW_ATTR_DETAILURI_TAG);

		dataRow.setDetailUri(rowDetailUri);

		// A missing dblClkType defaults to EDIT_DETAIL_URI and a missing preSelection defaults to
		// NONE; any other text is passed to fromValue unchanged.
		final String rowDblClkType = 
				row.attributeValue(DATA_ROW_ATTR_DBLCLK_TYPE_TAG, 
						DATA_ROW_ATTR_EDITDETAILURI_VAL);

		final String rowDblClkUri = 
				row.attributeValue(DATA_ROW_ATTR_DBLCLKURI_TAG);

		final String rowPreSelectionType = 
				row.attributeValue(DATA_ROW_ATTR_PRE_SELECTION, 
						DATA_ROW_ATTR_PRE_SELECTION__NONE);
		
		dataRow.setDblClkUri(rowDblClkUri);
		
		dataRow.setDblClkType(DblClkType.fromValue(rowDblClkType));

		dataRow.setPreSelectionType(PreSelectionType.fromValue(rowPreSelectionType));
		
		List<Element> elements = row.elements();
		
		for (Element e : elements) {
			
			if (! e.getName().isEmpty()) {
				assignValue(dataRow, e);
			}
		}
		return dataRow;
	}

	/**
	 * Looks up the field named by the child's id attribute, converts the trimmed text according to
	 * the field type and stores it. Empty text leaves most typed fields untouched, while STRING
	 * and IMAGE store the empty string. Unknown ids, unsupported types and conversion errors are
	 * only logged.
	 */
	private static void assignValue(DataRow dataRow, Element e) {
		final String fieldId = e.attributeValue(FIELD_ID_TAG);

		DataSourceField<?> f = dataRow.getFieldForName(fieldId);
		
		if (f != null) {
			try {
				switch (f.getType()) {
				case BOOLEAN:
					if (! e.getTextTrim().isEmpty()) {
						((BooleanField) f).setValue(Boolean.parseBoolean(e.getTextTrim()));
					}
					break;
				case STRING:
					((StringField) f).setValue(e.getTextTrim());
					break;
				case URI:
					// parseURIValue writes into the field's existing UriValue instead of replacing
					// it, so the value object must already be set.
					parseURIValue((UriField)f, Pattern.compile("\\s"), e.getTextTrim());
					break;
				case IMAGE:
					((ImageField) f).setValue(e.getTextTrim());
					break;
				case INTEGER:
					if (! e.getTextTrim().isEmpty()) {
						((IntegerField) f).setValue(Long.parseLong(e.getTextTrim()));
					}
					break;
				case DATETIME:
					if (! e.getTextTrim().isEmpty()) {
						((DatetimeField) f).setValue(parseDate(datetimeFormatter, fallbackDatetimeFormatter, e.getTextTrim()));
					}
					break;
				case DATE:
					if (! e.getTextTrim().isEmpty()) {
						((DateField) f).setValue(parseDate(dateFormatter, fallbackDateFormatter, e.getTextTrim()));
					}
					break;
				case DECIMAL:
					if (! e.getTextTrim().isEmpty()) {
						((DecimalField) f).setValue(new BigDecimal(e.getTextTrim()));
					}
					break;
				case FLOAT:
					if (! e.getTextTrim().isEmpty()) {
						((FloatField) f).setValue(new Double(e.getTextTrim()));
					}
					break;
				case ENUM_TEXT:
					if (! e.getTextTrim().isEmpty()) {
						((EnumTextField) f).setValue(e.getTextTrim());
						// A null value right after setValue is treated as text that matches no
						// enum member; it is logged and not thrown.
						if (f.getValue() == null) {
							logger.error("Received unknown enum member " + e.getTextTrim() + " for enum field " + e.attributeValue(FIELD_ID_TAG) + " . Check datasource definition.");
						}
					}
					break;
				case ENUM_IMAGE:
					if (! e.getTextTrim().isEmpty()) {
						((EnumImageField) f).setValue(e.getTextTrim());
						if (f.getValue() == null) {
							logger.error("Received unknown enum member " + e.getTextTrim() + " for enum field " + e.attributeValue(FIELD_ID_TAG) + " . Check datasource definition.");
						}
					}
					break;
				default:
					// This exception is caught by the surrounding catch, so an unhandled type ends
					// up as a logged warning, not a failed row.
					throw new IllegalArgumentException("Cannot handle type " + f.getType() + ". DataRowParser needs extension.");
				}
			} catch (Exception any) {
				// Every conversion error for this cell, including the default branch's
				// IllegalArgumentException, stops here, and the remaining cells of the row are
				// still processed.
				logger.warn("Column " + e.getName() + ": field " + e.attributeValue(FIELD_ID_TAG) + " caused exception during parsing. ", any);
			}
		} else {
			logger.warn("Column name " + e.getName() + " " + e.attributeValue(FIELD_ID_TAG) + " not matched. Check spelling for columns in DataSource and DataRow.");
		}
	}

	/**
	 * Tries the strict pattern first and, on ParseException, retries with the locale-dependent
	 * fallback; a failure there propagates to assignValue. DateFormat.parse(String) only needs a
	 * match at the start of the text, so trailing characters are ignored. The method is
	 * synchronized on the class because the shared formatters are not thread-safe.
	 */
	private static synchronized Date parseDate(DateFormat dFormatter, DateFormat fallbackFormatter,
			String date) throws ParseException {
		Date result = null;
		try {
			result = dFormatter.parse(date);
		} catch (ParseException e) {
			result = fallbackFormatter.parse(date);
		}
		
		return result;
	}

	/*
	 * Splits an uri value as sent by the server and fills it into the field's UriValue.
	 * The format of the URI value is
	 *    uriVal TEXT
	 *    uriVal TEXT TEXT ...
	 * This means the uriVal may not contain whitespace and the optional list of label parts may be separated by
	 * white space.
	 */
	private static void parseURIValue(UriField field, Pattern whitespacePattern, String value) {
		// Example: "page.html Open the file" splits into page.html, Open, the, file; the uri
		// becomes page.html and the label "Open the file". The text arrives already trimmed, so
		// parts[0] is the URI itself.
		String[] parts = whitespacePattern.split(value);
		field.getValue().setUri(parts[0]);
		// With no text after the URI, the label is left as it was, for example the definition's
		// default label.
		if (parts.length > 1) {
			// The capacity is the text length minus the URI part, enough for the rejoined label.
			StringBuilder label = new StringBuilder(value.length() - parts[0].length());
			label.append(parts[1]);
			for (int i = 2; i < parts.length; i++) {
				label.append(SPACE);
				label.append(parts[i]);
			}
			
			field.getValue().setLabelValue(label.toString());
		}
	}
}
