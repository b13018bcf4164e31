package de.lanritro.portal.base.client.util;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Helper class with some methods for html-handling
 */
public final class HTMLHelper {

	/**
	 * Hidden constructor.
	 */
	private HTMLHelper() {
		// nothing here...
	}

	/**
	 * escapes the string and transforms it to a safehtml string
	 * @param unsafeHtml the html-string (not safe)
	 * @return a safehtml String
	 */
	public static SafeHtml toSafeHtml(String unsafeHtml) {
		SafeHtmlBuilder safeHtmlBuilder = new SafeHtmlBuilder();
		// Markup in the input is escaped and shows as text.
		safeHtmlBuilder.appendEscaped(unsafeHtml);
		return safeHtmlBuilder.toSafeHtml();
	}

	/**
	 * Transforms the HTML of the given Widget into a String.
	 * @param widget the widget (may be null)
	 * @return the html of the widget as <code>String</code> or null.
	 */
	public static String asHTML(final IsWidget widget) {
		// Null in gives null out. Otherwise it returns the serialized outer HTML of the widget's
		// element.
		return widget == null ? null : widget.asWidget().getElement().getString();
	}

	/**
	 * Transforms the HTML of the given Widget into a safe html string.
	 * @param widget the widget (may be null)
	 * @return the html of the widget as safe html or null.
	 */
	public static SafeHtml asSafeHtml(final IsWidget widget) {
		// The serialized markup is taken as it is, without escaping.
		return widget == null ? null : SafeHtmlUtils.fromSafeConstant(asHTML(widget));
	}

}
