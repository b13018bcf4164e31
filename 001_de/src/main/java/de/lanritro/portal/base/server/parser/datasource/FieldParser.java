/*
 * Turns one FieldDef element of a data source definition into a typed field. Attributes, with
 * defaults where absent, set the common properties, and FieldFactory picks the field class from
 * the type attribute. Enum and URI fields then read their nested items or label. The method
 * returns null for an element that is not FieldDef, one that lacks id or type, or a type the
 * factory does not support; DatasourceParser skips these.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.EnumImageField;
import de.lanritro.portal.base.shared.datasource.EnumImageItem;
import de.lanritro.portal.base.shared.datasource.EnumTextField;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;
import de.lanritro.portal.base.shared.datasource.FieldFactory;
import de.lanritro.portal.base.shared.datasource.UriField;
import de.lanritro.portal.base.shared.datasource.UriValue;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.URILabelTypeType;

import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Inc. All rights reserved.")
final class FieldParser {

	private final static String ENUM_TEXT_ITEM_TAG = "EnumTextItem";
	private final static String ENUM_IMAGE_ITEM_TAG = "EnumImageItem";
	private final static String URI_LABEL_TAG = "Label";
	private final static String ITEM_IMAGE_URI_ATTR_TAG = "imageUri";
	private final static String ITEM_BG_COLOR_ATTR_TAG = "bgColor";
	private final static String ITEM_FG_COLOR_ATTR_TAG = "fgColor";
	private final static String ITEM_DISPLAY_NAME_ATTR_TAG = "displayName";
	private final static String ITEM_ID_ATTR_TAG = "id";
	private final static String URI_LABEL_TYPE_ATTR = "type";
	private final static String URI_LABEL_DEFAULT_ATTR = "default";

	private static final Logger logger = Logger.getLogger(FieldParser.class);
	
	private final static String HIDDEN = "hidden";
	private final static String ORDER = "order";
	private final static String	REQUIRED = "required";
	private final static String PRIMARY_KEY = "primaryKey";
	private final static String LENGTH = "length";
	private final static String	TYPE = "type";
	private final static String FORMAT = "format";
	private final static String DISPLAY_NAME = "displayName";
	private final static String	ID = "id";
	private final static String	SORTABLE = "sortable";
	private final static String FILTERABLE = "filterable";
	private final static String TITLE_COLUMN = "titleColumn";

	private final static String	FIELD = "FieldDef";

	private FieldParser() {
	}

	
	/**
	 * parse <FieldDef> entry
	 * @param fieldElement the field definition element
	 * @return the field, or null if the element is no supported field definition
	 */
	public static DataSourceField<?> parse(Element fieldElement) {
		
		DataSourceField<?> f = null;
		
		if (FIELD.equals(fieldElement.getName())) {
		
			// Defaults when attributes are absent: displayName falls back to the id, length and
			// order to 0, required, sortable and filterable to true, and primaryKey, hidden and
			// titleColumn to false; format stays null.
			String fieldId = fieldElement.attributeValue(ID, null);
			String displayName = fieldElement.attributeValue(DISPLAY_NAME, fieldId);
			String type = fieldElement.attributeValue(TYPE, null);
			String lengthS = fieldElement.attributeValue(LENGTH, "0");
			// Integer.parseInt throws NumberFormatException for non-numeric length or order, and
			// that escapes this method. Boolean.parseBoolean never throws: anything other than
			// true, ignoring case, becomes false, so yes becomes false.
			int length = Integer.parseInt(lengthS);
			String primaryKeyS = fieldElement.attributeValue(PRIMARY_KEY, "false");
			boolean primaryKey = Boolean.parseBoolean(primaryKeyS);
			String requiredS = fieldElement.attributeValue(REQUIRED, "true");
			boolean required = Boolean.parseBoolean(requiredS);
			String hiddenS = fieldElement.attributeValue(HIDDEN, "false");
			boolean hidden = Boolean.parseBoolean(hiddenS);
			String orderS = fieldElement.attributeValue(ORDER, "0");
			int order = Integer.parseInt(orderS);
			String sortableS = fieldElement.attributeValue(SORTABLE, "true");
			boolean sortable = Boolean.parseBoolean(sortableS);
			String filterableS = fieldElement.attributeValue(FILTERABLE, "true");
			boolean filterable = Boolean.parseBoolean(filterableS);
			String titleColumnS = fieldElement.attributeValue(TITLE_COLUMN, "false");
			boolean titleColumn = Boolean.parseBoolean(titleColumnS);
			String format = fieldElement.attributeValue(FORMAT);
			
			if ( fieldId != null && type != null) {
				// valueOf needs an exact constant name; an unmatched type throws
				// IllegalArgumentException, which escapes this method.
				DataType dataType = DataType.valueOf(type);
				
				f = FieldFactory.getFieldForType(fieldId, dataType);
				if(f != null) {
					f.setDisplayName(displayName);
					f.setLength(length);
					f.setPrimaryKey(primaryKey);
					f.setRequired(required);
					f.setHidden(hidden);
					f.setOrder(order);
					f.setFilterable(filterable);
					f.setSortable(sortable);
					f.setTitleColumn(titleColumn);
					f.setFormat(format);
					
					// Only enum and URI types carry nested data; every other type is complete
					// after the common setters.
					switch (dataType) {
					case ENUM_TEXT:
						processEnumTextElements(fieldElement, ((EnumTextField) f));
						break;
					case ENUM_IMAGE:
						processEnumImageElements(fieldElement, (EnumImageField)f);
						break;
					case URI:
						processURIElement(fieldElement, (UriField)f);
						break;
					default:
						break;
					}
				} else {
					// The type name is a valid DataType but the factory has no field class for it,
					// so the definition is dropped with a warning.
					logger.warn("Unsupported field type " + DataType.valueOf(type) + " for field id " + fieldId);
				}
			}
		}

		return f;
	}

	/**
	 * Adds one member for each EnumTextItem child, in document order; other child elements are
	 * ignored.
	 */
	private static void processEnumTextElements(Element field, EnumTextField enumField) {
		List<Element> items = field.elements(ENUM_TEXT_ITEM_TAG);
		
		for (Element item : items) {
			enumField.addMember(parseTextItemElement(item));
		}
	}

	private static void processEnumImageElements(Element field, EnumImageField enumField) {
		List<Element> items = field.elements(ENUM_IMAGE_ITEM_TAG);
		for (Element item : items) {
			enumField.addMember(parseImageItemElement(item));
		}
	}

	/**
	 * Every URI field gets a UriValue. Without a Label element the label type is TEXT and the
	 * default label is null. DataRowParser writes row values into a field's existing UriValue, so
	 * this value has to be set here.
	 */
	private static void processURIElement(Element field, UriField uriField) {
		final Element labelElement = field.element(URI_LABEL_TAG);
		URILabelTypeType labelType = URILabelTypeType.TEXT;
		String label = null;
		
		if (labelElement != null) {
			// The Label's type attribute goes to URILabelTypeType.fromValue as is; a missing
			// default attribute leaves the label null.
			labelType = URILabelTypeType.fromValue(labelElement.attributeValue(URI_LABEL_TYPE_ATTR));
			label = labelElement.attributeValue(URI_LABEL_DEFAULT_ATTR);
		}
		uriField.setValue(new UriValue(labelType,label));
	}

	/**
	 * Missing attributes become null constructor arguments; the colors are kept as raw attribute
	 * text.
	 */
	private static EnumTextItem parseTextItemElement(Element item) {
		String itemId = item.attributeValue(ITEM_ID_ATTR_TAG);
		String itemDisplayName = item.attributeValue(ITEM_DISPLAY_NAME_ATTR_TAG);
		String itemFgColor = item.attributeValue(ITEM_FG_COLOR_ATTR_TAG);
		String itemBgColor = item.attributeValue(ITEM_BG_COLOR_ATTR_TAG);
		return new EnumTextItem(itemId, itemDisplayName, itemFgColor, itemBgColor);
	}

	/**
	 * Same mapping as text items, with an image URI in place of the two colors.
	 */
	private static EnumImageItem parseImageItemElement(Element item) {
		String itemId = item.attributeValue(ITEM_ID_ATTR_TAG);
		String itemDisplayName = item.attributeValue(ITEM_DISPLAY_NAME_ATTR_TAG);
		String imageUri = item.attributeValue(ITEM_IMAGE_URI_ATTR_TAG);
		
		return new EnumImageItem
				(itemId, itemDisplayName, imageUri);
	}
}
