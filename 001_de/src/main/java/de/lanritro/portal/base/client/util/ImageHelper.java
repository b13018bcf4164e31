package de.lanritro.portal.base.client.util;

import com.google.gwt.dom.client.Style;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Helper for handling with Images and their sizes and stuff like that
 */
public final class ImageHelper {

	private ImageHelper() {
		// do nothing here
	}

	/**
	 * the gap between an image and its attached label
	 */
	private static final int IMAGE_LABEL_GAP = 6;

	/**
	 * short for the string 'px'
	 */
	private static final String PX = "px";

	// icon sizes in pixels
	public static final int ICON_SIZE_16 = 16;
	public static final int ICON_SIZE_24 = 24;
	public static final int ICON_SIZE_32 = 32;
	public static final int ICON_SIZE_64 = 64;

	/**
	 * Creates an {@link Image} based on the given URL. In case of an empty/null URL, it returns null
	 * @param imgUrl the URL of the image.
	 * @return the Image object or null in case of null/empty URL
	 */
	public static Image createImage(String imgUrl) {

		// Null or empty gives null. That is why setIconSize and the labeled-icon methods check for
		// a null icon.
		if ((imgUrl != null) && !imgUrl.isEmpty()) {
			return new Image(imgUrl);
		}
		return null;
	}

	/**
	 * Creates an {@link Image} based on the given URL and sets size
	 * @see #createImage(String)
	 * @param iconUrl the URL of the icon
	 * @param size the size of the icon
	 * @return the Image object or null in case of null/empty URL
	 */
	public static Image createIcon(final String iconUrl, final int size) {
		Image icon = createImage(iconUrl);
		setIconSize(icon, size);
		return icon;
	}

	/**
	 * set the size of an icon
	 * @param icon an {@link Image} object
	 * @param size the size to set
	 */
	public static void setIconSize(final Image icon, final int size) {
		if (icon != null) {
			// Example: size 24 gives width and height "24px".
			icon.setWidth(size + PX);
			icon.setHeight(size + PX);
		}

	}

	/**
	 * creates a combined safehtml widget of an icon and a label
	 * @param icon an {@link Image} object representing the icon
	 * @param label the label string
	 * @param size the size of the icon
	 * @param enforceMargin if true and icon is null then margin will be set on the label
	 * @return a safe html with the icon and the labe
	 */
	public static SafeHtml createLabeledIconHtml(final Image icon, final String label, final int size, final boolean enforceMargin) {
		// InlineLabel(String) sets the text, so markup in label ends up escaped in the result.
		return createLabeledIconHtml(icon, new InlineLabel(label), size, enforceMargin);
	}

	/**
	 * creates a combined safehtml widget of an icon and a label
	 * @param icon an {@link Image} object representing the icon
	 * @param label an {@link InlineLabel} object representing the label
	 * @param size the size of the icon
	 * @param enforceMargin if true and icon is null then margin will be set on the label
	 * @return a safe html with the icon and the labe
	 */
	public static SafeHtml createLabeledIconHtml(final Image icon, final InlineLabel label, final int size, final boolean enforceMargin) {
		label.setWordWrap(false);
		// A line height equal to the height centers the text vertically within the icon's row.
		style(label).setHeight(size, Style.Unit.PX);
		style(label).setLineHeight(size, Style.Unit.PX);

		setMiddleAlignement(icon);
		setMiddleAlignement(label);

		// With an icon, the label keeps a 6px gap. Without an icon and with enforceMargin, the
		// indent is size + 6, for example 16 + 6 = 22px, so the label lines up with labels that
		// have icons.
		if (icon != null) {
			setIconSize(icon, size);
			style(label).setMarginLeft(IMAGE_LABEL_GAP, Style.Unit.PX);
		} else if (enforceMargin) {
			style(label).setMarginLeft(size + IMAGE_LABEL_GAP, Style.Unit.PX);
		}

		SafeHtmlBuilder builder = new SafeHtmlBuilder();

		if (icon != null) {
			// The elements are serialized after styling, so the inline styles are part of the
			// markup. Only the markup is copied; the widgets themselves are never attached.
			builder.appendHtmlConstant(HTMLHelper.asHTML(icon));
		}
		builder.appendHtmlConstant(HTMLHelper.asHTML(label));

		return builder.toSafeHtml();
	}

	/**
	 * @return an icon styled for the header.
	 */
	public static Image createHeaderIcon() {
		// createIcon returns null for an empty URL, so this resource URI must not be empty, or
		// addStyleName fails.
		final String iconURL = BaseComponentsStuff.RESOURCE.clear().getSafeUri().asString();
		Image icon = createIcon(iconURL, ICON_SIZE_24);
		icon.addStyleName(BaseComponentsStuff.RESOURCE.headerStyle().headerIcon());
		return icon;
	}

	/**
	 * sets the vertical align style of this element to middle
	 * @param widget the widget to set middle align
	 */
	private static void setMiddleAlignement(Widget widget) {
		if (widget != null) {
			// Inline-block lets the label take the height set on it while staying in line with the
			// icon, and vertical-align then centers both.
			style(widget).setDisplay(Style.Display.INLINE_BLOCK);
			style(widget).setVerticalAlign(Style.VerticalAlign.MIDDLE);
		}

	}

	/**
	 * @param widget the widget
	 * @return the widgets element style
	 */
	private static Style style(Widget widget) {
		return widget.getElement().getStyle();
	}
}
