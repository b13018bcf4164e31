/*
 * Exposes theme values for styling as static getters, each reading one key from the page-level
 * JavaScript object window.theme.main through JSNI native methods. Most getters return the raw
 * string. Some fall back to a second key when the first is absent. The two shadow getters build a
 * CSS box-shadow value only when the boolean shadow flag is set. Nothing is cached, so each call
 * reads the window object as it is at that moment.
 */
package de.lanritro.portal.base.client.resource;

public class Theme {
    public static String fontFamily() {
        return readProp("main.fontFamily");
    }

    public static String fontSize() {
        return readProp("main.fontSize");
    }

    public static String textColor() {
        return readProp("main.textColor");
    }

    public static String color() {
        return readProp("main.color");
    }

    public static String color2() {
        return readProp("main.color2");
    }

    public static String color3() {
        return readProp("main.color3");
    }

    public static String borderColor() {
        return readProp("main.borderColor");
    }

    public static String borderColor2() {
        return readProp("main.borderColor2");
    }

    public static String borderColor3() {
        return readProp("main.borderColor3");
    }

    public static String selectedColor() {
        return readProp("main.selectedColor");
    }

    public static String selectedTextColor() {
        // If main.selectedTextColor is missing or an empty string, the general text color is used
        // instead; if both are missing the result is an empty string.
        return readPropWithFallback("main.selectedTextColor", "main.textColor");
    }

    public static String hoverColor() {
        return readProp("main.hoverColor");
    }

    public static String hoverColor2() {
        return readProp("main.hoverColor2");
    }

    public static String hoverTextColor() {
        return readPropWithFallback("main.hoverTextColor", "main.textColor");
    }

    public static String hoverTextColor2() {
        return readPropWithFallback("main.hoverTextColor2", "main.textColor");
    }

    public static String hoverBorderColor() {
        return readProp("main.hoverBorderColor");
    }

    public static String inputTextColor() {
        return readProp("main.inputTextColor");
    }

    public static String inputColor() {
        return readProp("main.inputColor");
    }

    public static String borderRadius() {
        return readProp("main.borderRadius");
    }

    public static Boolean layoutShadowsEnabled() {
        return readBoolProp("main.layoutShadowsEnabled");
    }

    public static String splitPanelShadow() {
        // With shadows enabled and main.borderColor set to #ccc this yields "-2px 30px 5px #ccc";
        // with the flag off or absent it yields the CSS keyword none.
        return layoutShadowsEnabled()? "-2px 30px 5px "+readProp("main.borderColor") : "none";
   }

    public static String table_oddRowColor() {
        return readPropWithFallback("main.table.oddRowColor", "main.color2");
    }

    public static String header_fontSize() {
        return readProp("main.header.fontSize");
    }

    public static String header_textColor() {
        return readProp("main.header.textColor");
    }

    public static String header_color() {
        return readProp("main.header.color");
    }

    public static String header_hoverTextColor() {
        return readProp("main.header.hoverTextColor");
    }

    public static String header_hoverColor() {
        return readProp("main.header.hoverColor");
    }

    public static String header_shadow() {
        // Same rule as the split panel shadow, but the shadow color comes from the header
        // background key, so a header color of #333 gives "0 2px 3px #333".
        return layoutShadowsEnabled()? "0 2px 3px "+readProp("main.header.color") : "none";
    }

    /**
     * Returns an empty string rather than undefined when window.theme or its main object is
     * missing, or when the key holds any falsy value such as an empty string.
     */
    private static native String readProp(String key) /*-{
		return $wnd.theme && $wnd.theme.main ? $wnd.theme.main[key] || "" : "";
    }-*/;

    private static native String readPropWithFallback(String key, String fallbackKey) /*-{
        return $wnd.theme && $wnd.theme.main ? $wnd.theme.main[key] || $wnd.theme.main[fallbackKey] || "" : "";
    }-*/;

    /**
     * Any falsy or missing entry, or a missing theme object, yields false.
     */
    private static native boolean readBoolProp(String key) /*-{
        return $wnd.theme && $wnd.theme.main ? $wnd.theme.main[key] || false : false;
    }-*/;

    Theme () {

    }
}
