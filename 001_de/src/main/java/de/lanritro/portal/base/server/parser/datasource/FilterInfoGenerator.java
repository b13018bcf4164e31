/*
 * Builds the dom4j Filtering element of a page request from an optional global search text and a
 * list of filter infos. Each info is dispatched on its data type, written only if its runtime
 * class matches that type, and wrapped in its own FilterEntry element. Infos whose type is
 * unhandled or whose class does not match are dropped silently. The result holds GlobalSearch
 * first, if present, and then one FilterEntry per written filter, in list order.
 */
package de.lanritro.portal.base.server.parser.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.filter.BooleanFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.DateRangeFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.EnumFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.StringFilterInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")

final class FilterInfoGenerator {
	
	/**
	 * Holds only static helpers, so the constructor is private and never called.
	 */
	private FilterInfoGenerator() {
		
	}
	static final String VALUE_ATTR_TAG = "value";
	static final String ENUM_FILTER_ITEM_TAG = "EnumFilterItem";
	static final String MAX_ATTR_TAG = "max";
	static final String MIN_ATTR_TAG = "min";
	static final String ID_ATTR_TAG = "id";
	/**
	 * These two names are private, so only this class writes the wrapper and root tags.
	 */
	private static final String FILTER_ENTRY_TAG = "FilterEntry";
	private static final String FILTERING_TAG = "Filtering";
	
	// -- general tags
	static final String GLOBAL_SEARCH_TAG = "GlobalSearch";
	

	// -- String filter tags
	static final String STRING_FILTER_TAG = "StringFilter";
	
	
	// -- datetime filter tags
	static final String DATETIME_FILTER_TAG = "DatetimeFilter";
	
	// -- enum filter tags
	static final String ENUM_FILTER_TAG = "EnumFilter";
	
	// numeric filter tags
	static final String DECIMAL_FILTER_TAG = "DecimalFilter";
	static final String INTEGER_FILTER_TAG = "IntegerFilter";

	// boolean filter tags
	static final String BOOLEAN_FILTER_TAG = "BooleanFilter";
	
	
	/*
	 * Generates the XML
	 */
	public static Element generate(String globalSearch, List<FilterInfo> filterList) {
		Element rootElement = null;
		DocumentFactory factory = DocumentFactory.getInstance();
		
		// The root is always created, so the result is an empty Filtering element when there is no
		// search text and no filters.
		rootElement = factory.createElement(FILTERING_TAG);
		// A null or empty search text adds no GlobalSearch element.
		if (globalSearch != null && !globalSearch.isEmpty()) {
			rootElement.add(generateGlobalSearchElement(globalSearch, factory));
		}
		// A null list is treated like an empty one.
		if (filterList != null) {
			for (FilterInfo info : filterList) {
				// The type picks the element kind, and each instanceof guard skips an info whose
				// class does not fit that type instead of failing with a ClassCastException.
				switch (info.getType()) {
				case BOOLEAN:
					if (info instanceof BooleanFilterInfo) {
						rootElement.add(generateBooleanFilter((BooleanFilterInfo) info, factory));
					}
					break;
				case STRING:
					if (info instanceof StringFilterInfo) {
						rootElement.add(generateStringFilter((StringFilterInfo) info, factory));
					}
					break;
				// Both enum variants produce the same EnumFilter element.
				case ENUM_IMAGE:
				case ENUM_TEXT:
					if (info instanceof EnumFilterInfo) {
						rootElement.add(generateEnumFilter((EnumFilterInfo) info, factory));
					}
					break;
				case INTEGER:
				// FLOAT and DECIMAL both become DecimalFilter and INTEGER becomes IntegerFilter;
				// generateNumericFilter makes that choice again from the info's own type.
				case FLOAT:
				case DECIMAL:
					if (info instanceof NumberFilterInfo) {
						rootElement.add(generateNumericFilter((NumberFilterInfo<?>) info, factory));
					}
					break;
				case DATE:
				// DATE and DATETIME both become a DatetimeFilter carrying a full timestamp.
				case DATETIME:
					if (info instanceof DateRangeFilterInfo) {
						rootElement.add(generateDateRangeFilter((DateRangeFilterInfo) info, factory));
					}
					break;
				// Any other type adds nothing to the result.
				default:
					break;
				}
			}
		}
		return rootElement;
	}




	private static Element generateGlobalSearchElement(String globalSearch, DocumentFactory factory) {
		Element el = factory.createElement(GLOBAL_SEARCH_TAG);
		// CDATA keeps markup characters in the search text literal. A "]]>" in the text is split
		// over two CDATA sections, so it cannot end the section early.
		el.addCDATA(globalSearch.replace("]]>", "]]]]><![CDATA[>"));
		return el;
	}
	
	/**
	 * String filter builder
	 */
	private static Element generateStringFilter(StringFilterInfo info, DocumentFactory factory) {
		Element el = factory.createElement(STRING_FILTER_TAG);
		el.addAttribute(ID_ATTR_TAG, info.getId());
		// This uses the same CDATA splitting as the global search: "a]]>b" is written as a CDATA
		// section "a]]" followed by a CDATA section ">b".
		el.addCDATA(info.getValue().replace("]]>", "]]]]><![CDATA[>"));
		return wrapFilterElement(el, factory);
	}
	
	/**
	 * Enum filter builder
	 */
	private static Element generateEnumFilter(EnumFilterInfo info, DocumentFactory factory) {
		Element el = factory.createElement(ENUM_FILTER_TAG);
		el.addAttribute(ID_ATTR_TAG, info.getId());
		// Each item id becomes one EnumFilterItem in list order, and an empty id list gives an
		// EnumFilter with no children.
		for (String itemId : info.getItemIds()) {
			Element item = factory.createElement(ENUM_FILTER_ITEM_TAG);
			item.addAttribute(ID_ATTR_TAG, itemId);
			el.add(item);
		}
		return wrapFilterElement(el, factory);
	}
	
	private static Element generateNumericFilter(NumberFilterInfo<?> info, DocumentFactory factory) {
		Element el = null;
		// For example, an INTEGER info with id "n", min 5 and no max yields FilterEntry around
		// IntegerFilter id="n" min="5". Any type other than the three numeric ones throws.
		if (DataType.DECIMAL.equals(info.getType()) || DataType.FLOAT.equals(info.getType())) {
			el = factory.createElement(DECIMAL_FILTER_TAG);
		} else if (DataType.INTEGER.equals(info.getType())) {
			el = factory.createElement(INTEGER_FILTER_TAG);
		} else {
			throw new IllegalArgumentException("wrong DataType for numeric range info: " + info.getType());
		}
		el.addAttribute(ID_ATTR_TAG, info.getId());
		// Each bound is optional, and a null bound leaves out its attribute, which gives an
		// open-ended range.
		if (info.getMin() != null) {
			el.addAttribute(MIN_ATTR_TAG, info.getMin().toString());
		}
		if (info.getMax() != null) {
			el.addAttribute(MAX_ATTR_TAG, info.getMax().toString());
		}
		
		return wrapFilterElement(el, factory);
	}

	private static Element generateDateRangeFilter(DateRangeFilterInfo info, DocumentFactory factory) {
		Element el = null;
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
		// formats in the JVM default time zone and writes no zone suffix.
		DateFormat datetimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		
		el = factory.createElement(DATETIME_FILTER_TAG);
		el.addAttribute(ID_ATTR_TAG, info.getId());
		if (info.getMin() != null) {
			el.addAttribute(MIN_ATTR_TAG, datetimeFormatter.format(info.getMin()));
		}
		if (info.getMax() != null) {
			el.addAttribute(MAX_ATTR_TAG, datetimeFormatter.format(info.getMax()));
		}
		
		return wrapFilterElement(el, factory);
	}

	private static Element generateBooleanFilter(BooleanFilterInfo info, DocumentFactory factory) {
		Element el = null;
		
		el = factory.createElement(BOOLEAN_FILTER_TAG);
		el.addAttribute(ID_ATTR_TAG, info.getId());
		// A null value leaves out the value attribute. Otherwise the attribute holds the value's
		// toString form.
		if (info.getValue() != null) {
			el.addAttribute(VALUE_ATTR_TAG, info.getValue().toString());
		}
		
		return wrapFilterElement(el, factory);
	}

	/*
	 * Add the filter element inside a single element
	 */
	private static Element wrapFilterElement(Element e, DocumentFactory factory) {
		// Every filter gets its own FilterEntry wrapper, so filters never share a parent element.
		Element entry = factory.createElement(FILTER_ENTRY_TAG);
		entry.add(e);
		return entry;
	}

}
