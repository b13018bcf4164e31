/*
 * GWT client bundle for the menu table: it adds a Theme, one combined stylesheet, and the header,
 * filter, check-mark, pager, reload and slider images to DataGrid's resources.
 */
package de.lanritro.portal.base.client.menutable.ressources;

import com.google.gwt.resources.client.GwtCreateResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.resources.client.ImageResource.ImageOptions;
import com.google.gwt.resources.client.ImageResource.RepeatStyle;
import com.google.gwt.user.cellview.client.DataGrid;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.Theme;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface MenuTableResources extends DataGrid.Resources {

  /**
   * ClassType makes GWT build the Theme instance from Theme.class.
   */
  @GwtCreateResource.ClassType(Theme.class)
  GwtCreateResource<Theme> theme();

  /**
   * The four CSS sources are joined in the order listed, so for rules of equal specificity the
   * later files, ending with the theme, override the earlier ones.
   */
  @Source({"de/lanritro/portal/base/client/resource/Common.css", "de/lanritro/portal/style/CommonTheme.css",
          MenuTableStyle.DEFAULT_CSS, MenuTableStyle.SPECIAL_THEME})
  MenuTableStyle dataGridStyle();

  /**
   * RepeatStyle.None keeps these icons untiled; the images from pageSizePagerImage on use the
   * default options.
   */
  @Source("img/popupmenu_arrow_down.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource tablePopupMenuArrowDown();

  @Source("img/filter.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource filter();

  @Source("img/filterInactive.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource filterInactive();

  @Source("img/filterActive.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource filterActive();

  @Source("img/check_mark.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource checkMark();

  @Source("img/unchecked_mark.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource uncheckedMark();

  @Source("img/list.png")
  ImageResource pageSizePagerImage();

  @Source("img/refresh.png")
  ImageResource listerReloadImage();

  @Source("img/refresh_pushed.png")
  ImageResource listerPressedReloadImage();

  @Source("img/tableSlider.png")
  ImageResource tableSlider();

}
