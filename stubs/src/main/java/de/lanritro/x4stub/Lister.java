/*
 * Part of the stand-in for the X4 server (see stubs/README.md): one list of the replacement, its field
 * definitions from portal.xml and its rows from <list>.csv, and the work on them: the query parameters, the
 * filters and global search of a PageRequest, sorting, paging, the PageResponse and the CSV download.
 */
package de.lanritro.x4stub;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A list: fields, row types and rows (field id to cell text). */
final class Lister {
	private static final String[] FIELD_ATTRS = { "length", "primaryKey", "required", "hidden", "sortable",
			"filterable", "titleColumn", "format" };

	private static final Map<String, String> DEFAULT_LENGTH = Map.of("STRING", "40", "URI", "60", "DATETIME", "19");

	final String id;
	final String name;
	final String key;
	private final Xml.El def;
	final List<Xml.El> fields;
	private final Map<String, Xml.El> fieldById = new HashMap<String, Xml.El>();
	final List<Map<String, String>> rows;

	Lister(Xml.El def, List<Map<String, String>> rows) {
		this.def = def;
		this.id = def.attr("id");
		this.name = def.attr("name", id);
		this.key = def.attr("key");
		this.fields = def.kids("field");
		for (Xml.El f : fields) {
			fieldById.put(f.attr("id"), f);
		}
		this.rows = rows;
	}

	Xml.El field(String fieldId) {
		return fieldById.get(fieldId);
	}

	/** @return the row whose field has that value, or null */
	Map<String, String> find(String fieldId, String value) {
		for (Map<String, String> row : rows) {
			if (value != null && value.equals(row.get(fieldId))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * @param equal field id to value: the rows must hold exactly that value (other names are ignored)
	 * @param filtering a Filtering element (GlobalSearch, FilterEntry*) or null
	 * @return the matching rows, in file order
	 */
	List<Map<String, String>> select(Map<String, String> equal, Xml.El filtering) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		String search = filtering == null ? null : filtering.kidText("GlobalSearch");
		for (Map<String, String> row : rows) {
			boolean ok = search == null || search.isEmpty() || matchesSearch(row, search.toLowerCase(Locale.ROOT));
			for (Map.Entry<String, String> e : equal.entrySet()) {
				ok &= !fieldById.containsKey(e.getKey()) || e.getValue().equals(row.get(e.getKey()));
			}
			if (filtering != null) {
				for (Xml.El entry : filtering.kids("FilterEntry")) {
					for (Xml.El filter : entry.kids) {
						ok = ok && matches(filter, row);
					}
				}
			}
			if (ok) {
				out.add(row);
			}
		}
		return out;
	}

	private boolean matchesSearch(Map<String, String> row, String term) {
		for (Xml.El f : fields) {
			String v = row.get(f.attr("id"));
			Xml.El item = item(f, v);
			if (v.toLowerCase(Locale.ROOT).contains(term)
					|| item != null && item.attr("name", "").toLowerCase(Locale.ROOT).contains(term)) {
				return true;
			}
		}
		return false;
	}

	/** One filter of a FilterEntry, with the meanings of the portal's own offline filter. */
	private boolean matches(Xml.El filter, Map<String, String> row) {
		String fieldId = filter.attr("id");
		Xml.El f = fieldById.get(fieldId);
		if (f == null) {
			return true;
		}
		String v = row.get(fieldId);
		switch (filter.name) {
		case "StringFilter":
			return v.startsWith(filter.text);
		case "BooleanFilter":
			return filter.attr("value") == null || Boolean.parseBoolean(filter.attr("value")) == Boolean.parseBoolean(v);
		case "EnumFilter":
			for (Xml.El item : filter.kids("EnumFilterItem")) {
				if (v.equals(item.attr("id"))) {
					return true;
				}
			}
			return false;
		case "IntegerFilter":
		case "DecimalFilter":
			return inRange(number(v), number(filter.attr("min")), number(filter.attr("max")), false);
		case "DatetimeFilter":
			// the portal sends the end of a date range as the first moment after it
			return inRange(dateTime(v), dateTime(filter.attr("min")), dateTime(filter.attr("max")), true);
		default:
			return true;
		}
	}

	private static <T extends Comparable<? super T>> boolean inRange(T v, T min, T max, boolean maxExclusive) {
		if (min == null && max == null) {
			return true;
		}
		return v != null && (min == null || v.compareTo(min) >= 0) && (max == null || (maxExclusive ? v.compareTo(max) < 0 : v.compareTo(max) <= 0));
	}

	private static BigDecimal number(String s) {
		try {
			return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Reads yyyy-MM-dd'T'HH:mm:ss or yyyy-MM-dd (start of that day). */
	private static LocalDateTime dateTime(String s) {
		if (s == null || s.trim().isEmpty()) {
			return null;
		}
		try {
			return s.length() <= 10 ? LocalDate.parse(s.trim()).atStartOfDay() : LocalDateTime.parse(s.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static Xml.El item(Xml.El field, String v) {
		for (Xml.El item : field.kids("item")) {
			if (item.attr("id").equals(v)) {
				return item;
			}
		}
		return null;
	}

	/** Sorts by the SortField of a Sorting element (no SortField: file order). */
	void sort(List<Map<String, String>> list, Xml.El sorting) {
		Xml.El sortField = sorting == null ? null : sorting.kid("SortField");
		final Xml.El f = sortField == null ? null : fieldById.get(sortField.attr("id"));
		if (f == null) {
			return;
		}
		final String fieldId = f.attr("id");
		Comparator<Map<String, String>> byValue = new Comparator<Map<String, String>>() {
			@Override
			public int compare(Map<String, String> a, Map<String, String> b) {
				String x = a.get(fieldId);
				String y = b.get(fieldId);
				if (x.isEmpty() || y.isEmpty()) {
					return Boolean.compare(!x.isEmpty(), !y.isEmpty());
				}
				switch (f.attr("type")) {
				case "INTEGER":
				case "DECIMAL":
				case "FLOAT":
					return number(x).compareTo(number(y));
				case "BOOLEAN":
					return Boolean.compare(Boolean.parseBoolean(x), Boolean.parseBoolean(y));
				case "ENUM_TEXT":
				case "ENUM_IMAGE":
					return Integer.compare(f.kids("item").indexOf(item(f, x)), f.kids("item").indexOf(item(f, y)));
				default:
					return x.compareToIgnoreCase(y);
				}
			}
		};
		list.sort("DESC".equals(sortField.attr("dir")) ? byValue.reversed() : byValue);
	}

	/** Writes the PageResponse for a PageRequest, with the query parameters of the lister URL applied. */
	void writePage(Xml x, Xml.El request, Map<String, String> query, X4Data data, String ctx) {
		Xml.El paging = request.kid("Paging");
		Xml.El sorting = request.kid("Sorting");
		int start = Math.max(0, paging == null ? 0 : intOf(paging.kidText("StartRow")));
		int size = paging == null ? 0 : intOf(paging.kidText("Size"));
		List<Map<String, String>> selected = select(query, request.kid("Filtering"));
		sort(selected, sorting);
		List<Map<String, String>> page = page(selected, paging);

		x.start("PageResponse");
		writeDataSource(x, data, ctx);
		x.start("Paging").leaf("StartRow", String.valueOf(start)).leaf("Size", String.valueOf(size))
				.leaf("TotalRows", String.valueOf(selected.size())).end();
		x.start("Sorting");
		Xml.El sortField = sorting == null ? null : sorting.kid("SortField");
		if (sortField != null && fieldById.containsKey(sortField.attr("id"))) {
			x.start("SortField").attr("id", sortField.attr("id")).attr("dir", sortField.attr("dir", "ASC")).end();
		}
		x.end();
		x.start("DataRows");
		for (Map<String, String> row : page) {
			writeRow(x, row, data, ctx);
		}
		x.end().end();
	}

	/** The rows of a Paging element (StartRow 0-based; a Size of 0 or less: all from StartRow). */
	static List<Map<String, String>> page(List<Map<String, String>> list, Xml.El paging) {
		int start = Math.max(0, paging == null ? 0 : intOf(paging.kidText("StartRow")));
		int size = paging == null ? 0 : intOf(paging.kidText("Size"));
		return list.subList(Math.min(start, list.size()), size > 0 ? Math.min(start + size, list.size()) : list.size());
	}

	static int intOf(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void writeDataSource(Xml x, X4Data data, String ctx) {
		x.start("DataSource").attr("id", id).attr("source", id).start("FieldDefinitions");
		int order = 0;
		for (Xml.El f : fields) {
			x.start("FieldDef").attr("id", f.attr("id")).attr("displayName", f.attr("name")).attr("type", f.attr("type"))
					.attr("order", order++);
			for (String a : FIELD_ATTRS) {
				x.attr(a, "length".equals(a) ? f.attr(a, DEFAULT_LENGTH.getOrDefault(f.attr("type"), "10")) : f.attr(a));
			}
			for (Xml.El item : f.kids("item")) {
				if ("ENUM_IMAGE".equals(f.attr("type"))) {
					x.start("EnumImageItem").attr("id", item.attr("id")).attr("displayName", item.attr("name"))
							.attr("imageUri", data.url(ctx, item.attr("imageUri"))).end();
				} else {
					x.start("EnumTextItem").attr("id", item.attr("id")).attr("displayName", item.attr("name"))
							.attr("fgColor", item.attr("fgColor")).attr("bgColor", item.attr("bgColor")).end();
				}
			}
			if (f.attr("label") != null) {
				String label = f.attr("labelDefault");
				x.start("Label").attr("type", f.attr("label"))
						.attr("default", "ICON".equals(f.attr("label")) ? data.url(ctx, label) : label).end();
			}
			x.end();
		}
		x.end().start("RowTypes");
		for (Xml.El t : def.kids("rowType")) {
			x.start("RowType").attr("id", t.attr("id")).attr("styles", t.attr("styles")).end();
		}
		x.end().end();
	}

	private void writeRow(Xml x, Map<String, String> row, X4Data data, String ctx) {
		String rowType = null;
		for (Xml.El t : def.kids("rowType")) {
			if (rowType == null && t.attr("value").equals(row.get(t.attr("field")))) {
				rowType = t.attr("id");
			}
		}
		String off = def.attr("dblClickOff");
		boolean dblOff = off != null && off.substring(off.indexOf('=') + 1).equals(row.get(off.substring(0, off.indexOf('='))));
		x.start("DataRow").attr("detailUri", data.url(ctx, X4Data.fill(def.attr("detail"), row, true)))
				.attr("rowType", rowType)
				.attr("dblClkUri", dblOff ? null : data.url(ctx, X4Data.fill(def.attr("dblClick"), row, true)))
				.attr("dblClkType", dblOff ? "DISABLED" : def.attr("dblClickType"));
		for (Xml.El f : fields) {
			String v = row.get(f.attr("id"));
			if ("URI".equals(f.attr("type")) || "IMAGE".equals(f.attr("type"))) {
				int space = v.indexOf(' ');
				v = space < 0 ? data.url(ctx, v) : data.url(ctx, v.substring(0, space)) + v.substring(space);
			}
			x.start("Field").attr("id", f.attr("id")).text(v).end();
		}
		x.end();
	}

	/**
	 * The rows as CSV, with the CSV settings of a DownloadRequest: decimalseparator, delimiter, quotation,
	 * dateformat, datetimeformat (the browser's short date patterns). Hidden fields are left out.
	 */
	String csv(List<Map<String, String>> list, Xml.El csv, X4Data data, String ctx) {
		String decimal = setting(csv, "decimalseparator", ".");
		String delimiter = setting(csv, "delimiter", ";");
		String quote = setting(csv, "quotation", "\"");
		DateTimeFormatter date = formatter(csv == null ? null : csv.kidText("dateformat"), DateTimeFormatter.ISO_LOCAL_DATE);
		DateTimeFormatter dateTime = formatter(csv == null ? null : csv.kidText("datetimeformat"),
				DateTimeFormatter.ISO_LOCAL_DATE_TIME);
		StringBuilder sb = new StringBuilder();
		List<Xml.El> shown = new ArrayList<Xml.El>();
		for (Xml.El f : fields) {
			if (!Boolean.parseBoolean(f.attr("hidden"))) {
				shown.add(f);
			}
		}
		for (int i = 0; i < shown.size(); i++) {
			sb.append(i > 0 ? delimiter : "").append(quoted(shown.get(i).attr("name"), quote));
		}
		sb.append("\r\n");
		for (Map<String, String> row : list) {
			for (int i = 0; i < shown.size(); i++) {
				Xml.El f = shown.get(i);
				String v = row.get(f.attr("id"));
				if (!v.isEmpty()) {
					switch (f.attr("type")) {
					case "DECIMAL":
					case "FLOAT":
						v = v.replace(".", decimal);
						break;
					case "DATE":
						v = format(date, LocalDate.parse(v), v);
						break;
					case "DATETIME":
						v = format(dateTime, LocalDateTime.parse(v), v);
						break;
					case "ENUM_TEXT":
					case "ENUM_IMAGE":
						v = item(f, v) == null ? v : item(f, v).attr("name");
						break;
					case "URI":
					case "IMAGE":
						v = data.url(ctx, v.split(" ", 2)[0]);
						break;
					default:
						break;
					}
				}
				sb.append(i > 0 ? delimiter : "").append(quoted(v, quote));
			}
			sb.append("\r\n");
		}
		return sb.toString();
	}

	private static String setting(Xml.El csv, String name, String def) {
		String v = csv == null ? null : csv.kid(name) == null ? null : csv.kid(name).text;
		return v == null || v.isEmpty() ? def : v;
	}

	private static DateTimeFormatter formatter(String pattern, DateTimeFormatter def) {
		try {
			return pattern == null || pattern.isEmpty() ? def : DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH);
		} catch (IllegalArgumentException e) {
			return def;
		}
	}

	private static String format(DateTimeFormatter f, java.time.temporal.TemporalAccessor t, String def) {
		try {
			return f.format(t);
		} catch (java.time.DateTimeException e) {
			return def;
		}
	}

	private static String quoted(String v, String quote) {
		return quote + v.replace(quote, quote + quote) + quote;
	}
}
