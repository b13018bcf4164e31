/*
 * Builds GWT menu items whose HTML label is an optional image followed by text; every constructor
 * ends in the Image-based one, which asks ImageHelper for labeled icon HTML at ICON_SIZE_16.
 */
package de.lanritro.portal.base.client.util.menu;

import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.portal.base.client.util.ImageHelper;

/**
 * a menu item with an icon and a text. If an icon url is provided, then the icon is created as a
 * background image.
 * 
 */
public class IconMenuItem extends MenuItem {

  /**
   * a menu item without an icon. A space will be maintained in order to keep the layout.
   * @param text
   */
  public IconMenuItem(String text) {
    // The cast to Image picks the Image constructor over the String one, which takes the same
    // number of arguments.
    this((Image) null, text);
  }

  /**
   * @param iconUrl
   * @param text
   */
  public IconMenuItem(String iconUrl, String text) {
    this(ImageHelper.createImage(iconUrl), text);
  }

  /**
   * @param icon
   * @param text
   */
  public IconMenuItem(Image icon, String text) {
    super(ImageHelper.createLabeledIconHtml(icon, text, ImageHelper.ICON_SIZE_16, true));
  }

}
