/*
 * Pins the page request XML that PageRequestGenerator builds from a FetchDataPageAction, and shows
 * how DataParser turns a page response into a DataPage. The request test sets one filter of each
 * kind and compares the whole document as a string, so any change in element order, attributes or
 * escaping fails it. The response tests wrap field definitions and rows in a fixed envelope
 * through parse, then check the typed values, the row type and uri details, per-row field copies,
 * and rejection of bad pages.
 */
package de.lanritro.portal.base.server.parser.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.EnumTextField;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortDirection;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.UriValue;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageAction;
import de.lanritro.portal.base.shared.datasource.filter.BooleanFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.DateRangeFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.EnumFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.StringFilterInfo;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.URILabelTypeType;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Test;

/** The page request the portal sends and the page response it reads (X4-PROTOCOL B8). */
public class PageFormatsTest {

	/**
	 * Sets the id and type shared by every filter kind and returns the same object typed as its
	 * own class, so kind-specific setters can follow.
	 */
	private static <F extends FilterInfo> F filter(F f, String id, DataType type) {
		f.setId(id);
		f.setType(type);
		return f;
	}

	@Test
	public void pageRequest() throws Exception {
		// Parses in the JVM's default zone, and the generator writes local times, so midnight here
		// comes out as T00:00:00 below.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		PagingInfo paging = new PagingInfo();
		paging.setStartRow(25);
		paging.setPageSize(25);
		StringFilterInfo name = filter(new StringFilterInfo(), "name", DataType.STRING);
		// The "<" shows that string values go inside CDATA and are not escaped.
		name.setValue("J<o");
		EnumFilterInfo state = filter(new EnumFilterInfo(), "state", DataType.ENUM_TEXT);
		state.setItemIds(Arrays.asList("A", "B"));
		NumberFilterInfo<Long> id = filter(new NumberFilterInfo<Long>(), "id", DataType.INTEGER);
		id.setMin(1L);
		id.setMax(10L);
		NumberFilterInfo<BigDecimal> amount = filter(new NumberFilterInfo<BigDecimal>(), "amount", DataType.DECIMAL);
		amount.setMin(new BigDecimal("1.50"));
		DateRangeFilterInfo born = filter(new DateRangeFilterInfo(), "born", DataType.DATE);
		born.setMin(day.parse("2020-01-01"));
		born.setMax(day.parse("2020-02-01"));
		BooleanFilterInfo active = filter(new BooleanFilterInfo(), "active", DataType.BOOLEAN);
		active.setValue(true);
		// This filter is left without a value, so it is written as a BooleanFilter with no value
		// attribute.
		BooleanFilterInfo any = filter(new BooleanFilterInfo(), "vip", DataType.BOOLEAN);

		// The last argument, "foo", is the global search text, written before the filter entries.
		String xml = PageRequestGenerator.getInstance().generate(new FetchDataPageAction("/x", paging,
				new SortingInfo("name", SortDirection.ASC), Arrays.asList(name, state, id, amount, born, active, any), "foo"));

		// The filters appear in list order. The DATE filter is written as a DatetimeFilter with
		// full midnight times, the BigDecimal keeps its scale as 1.50, and bounds that are not set
		// get no attribute.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PageRequest>"
				+ "<Paging><StartRow>25</StartRow><Size>25</Size></Paging>"
				+ "<Sorting><SortField id=\"name\" dir=\"ASC\"/></Sorting><Filtering>"
				+ "<GlobalSearch><![CDATA[foo]]></GlobalSearch>"
				+ "<FilterEntry><StringFilter id=\"name\"><![CDATA[J<o]]></StringFilter></FilterEntry>"
				+ "<FilterEntry><EnumFilter id=\"state\"><EnumFilterItem id=\"A\"/><EnumFilterItem id=\"B\"/></EnumFilter></FilterEntry>"
				+ "<FilterEntry><IntegerFilter id=\"id\" min=\"1\" max=\"10\"/></FilterEntry>"
				+ "<FilterEntry><DecimalFilter id=\"amount\" min=\"1.50\"/></FilterEntry>"
				+ "<FilterEntry><DatetimeFilter id=\"born\" min=\"2020-01-01T00:00:00\" max=\"2020-02-01T00:00:00\"/></FilterEntry>"
				+ "<FilterEntry><BooleanFilter id=\"active\" value=\"true\"/></FilterEntry>"
				+ "<FilterEntry><BooleanFilter id=\"vip\"/></FilterEntry>"
				+ "</Filtering></PageRequest>", xml);
	}

	/**
	 * Wraps the field definitions and rows in a response for the data source "customers", with row
	 * type "warn" styled "rowWarn", one sort field and the given TotalRows value.
	 */
	private static DataPage parse(String fieldDefs, String rows, int total) throws Exception {
		String xml = "<PageResponse><DataSource id=\"customers\" source=\"customers\"><FieldDefinitions>" + fieldDefs
				+ "</FieldDefinitions><RowTypes><RowType id=\"warn\" styles=\"rowWarn\"/></RowTypes></DataSource>"
				+ "<Paging><StartRow>0</StartRow><Size>25</Size><TotalRows>" + total + "</TotalRows></Paging>"
				+ "<Sorting><SortField id=\"name\" dir=\"ASC\"/></Sorting><DataRows>" + rows + "</DataRows></PageResponse>";
		return DataParser.getInstance().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void dataRows() throws Exception {
		String defs = "<FieldDef id=\"id\" type=\"INTEGER\" primaryKey=\"true\" order=\"0\"/><FieldDef id=\"name\" type=\"STRING\"/>"
				+ "<FieldDef id=\"born\" type=\"DATE\"/><FieldDef id=\"at\" type=\"DATETIME\"/><FieldDef id=\"vip\" type=\"BOOLEAN\"/>"
				+ "<FieldDef id=\"amount\" type=\"DECIMAL\"/><FieldDef id=\"rate\" type=\"FLOAT\"/>"
				+ "<FieldDef id=\"state\" type=\"ENUM_TEXT\"><EnumTextItem id=\"A\" displayName=\"Active\" bgColor=\"#00ff00\"/></FieldDef>"
				+ "<FieldDef id=\"doc\" type=\"URI\"><Label type=\"TEXT\" default=\"open\"/></FieldDef>";
		// The first row fills every field; the second row has only an id, to show which values
		// carry over from one row to the next.
		DataPage page = parse(defs, "<DataRow detailUri=\"/d/1\" rowType=\"warn\"><Field id=\"id\">1</Field>"
				+ "<Field id=\"name\"> Jo Smith </Field><Field id=\"born\">1980-05-17</Field><Field id=\"at\">2020-01-02T03:04:05</Field>"
				+ "<Field id=\"vip\">true</Field><Field id=\"amount\">12.50</Field><Field id=\"rate\">0.25</Field>"
				+ "<Field id=\"state\">A</Field><Field id=\"doc\">/x4/doc/1 Open my file</Field></DataRow>"
				+ "<DataRow detailUri=\"/d/2\"><Field id=\"id\">2</Field></DataRow>", 7);

		assertEquals(7, page.getPagingInfo().getTotalRows());
		assertEquals("rowWarn", page.getDataSource().getRowType("warn").getStyles());
		DataRow row = page.getData().get(0);
		assertEquals("warn", row.getRowTypeId());
		assertEquals("/d/1", row.getDetailUri());
		// The primary key comes from the field marked primaryKey and is returned as text, "1",
		// while the field's value is the Long 1.
		assertEquals("1", row.getPrimaryKeyValue());
		assertEquals(1L, row.getFieldForName("id").getValue());
		// The spaces around the name are trimmed when parsed.
		assertEquals("Jo Smith", row.getFieldForName("name").getValue());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("1980-05-17"), row.getFieldForName("born").getValue());
		// DATETIME text carries no zone and is read as local time, so the expected value is also
		// parsed in the default zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-01-02 03:04:05"), row.getFieldForName("at").getValue());
		assertEquals(Boolean.TRUE, row.getFieldForName("vip").getValue());
		assertEquals(new BigDecimal("12.50"), row.getFieldForName("amount").getValue());
		assertEquals(0.25, row.getFieldForName("rate").getValue());
		assertEquals("Active", ((EnumTextField) row.getFieldForName("state")).getItem().getDisplayName());
		// A URI field's text is split at the first space: the part before it is the uri, the rest
		// is the label.
		UriValue doc = (UriValue) row.getFieldForName("doc").getValue();
		assertEquals("/x4/doc/1", doc.getUri());
		assertEquals("Open my file", doc.getLabelValue());
		assertEquals(URILabelTypeType.TEXT, doc.getLabelType());
		// the second row's cells stay empty: the fields are copies per row
		assertEquals(2L, page.getData().get(1).getFieldForName("id").getValue());
		assertEquals(null, page.getData().get(1).getFieldForName("name").getValue());
		// A row without a value still gets the default label "open" from the field definition.
		assertEquals("open", ((UriValue) page.getData().get(1).getFieldForName("doc").getValue()).getLabelValue());

		// more rows than TotalRows, or an unknown field type, fail the page
		for (String[] bad : new String[][] { { defs, "1" }, { "<FieldDef id=\"x\" type=\"MONEY\"/>", "7" } }) {
			try {
				parse(bad[0], "<DataRow detailUri=\"/d/1\"/><DataRow detailUri=\"/d/2\"/>", Integer.parseInt(bad[1]));
				fail("accepted " + bad[0]);
			} catch (RuntimeException expected) {
			}
		}
	}
}
