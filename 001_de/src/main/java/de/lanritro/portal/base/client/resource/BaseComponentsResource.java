package de.lanritro.portal.base.client.resource;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.GwtCreateResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.resources.client.ImageResource.ImageOptions;
import com.google.gwt.resources.client.ImageResource.RepeatStyle;

import de.lanritro.Copyright;

/**
 * Interface BaseComponentsResource wird benutzt um Zugriff auf die entsprechenden css Styles und Bilder zu bekommen.
 * Der vom GWT-Generator erzeugte Code implementiert dieses Interface.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface BaseComponentsResource extends ClientBundle {

  String COMMON_CSS = "de/lanritro/portal/base/client/resource/Common.css";
  String COMMON_THEME = "de/lanritro/portal/style/CommonTheme.css";
  
  /**
   * create() on this resource runs GWT.create(Theme.class), so the module's deferred-binding rules
   * choose the Theme implementation.
   */
  @GwtCreateResource.ClassType(Theme.class)
  GwtCreateResource<Theme> theme();
  
  /**
   * GWT concatenates the sources in the listed order into one stylesheet, so later rules win at
   * equal specificity. The shared sheets come first and the SPECIAL_THEME sheet comes last. Paths
   * with folders are full classpath paths, while the bare file name is looked up next to this
   * interface.
   */
  @Source({COMMON_CSS,COMMON_THEME,"BaseComponentStyle.css", BaseComponentStyle.SPECIAL_THEME})
  BaseComponentStyle style();
  
  /**
   * This uses the same order as style(). Every style repeats the common sheets, so their rules are
   * emitted again with each injected style.
   */
  @Source({COMMON_CSS,COMMON_THEME, "HeaderStyle.css", HeaderStyle.SPECIAL_THEME})
  HeaderStyle headerStyle();
  
  @Source({COMMON_CSS,COMMON_THEME, "GWTWidgetsStyle.css",GWTWidgetsStyle.SPECIAL_THEME})
  GWTWidgetsStyle gwtWidgetsStyle();
  
  /**
   * RepeatStyle.None marks the image as not tiled. That lets GWT pack it into a shared sprite with
   * other images.
   */
  @Source("img/menu.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource menuIcon();

  @Source("img/menu_hover.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource menuHoverIcon();

  @Source("img/multi_select_button_marker.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource multiSelectButtonMarkerIcon();

  @Source("img/user.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource userIcon();
  
  @Source("img/user_hover.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource userHoverIcon();
  
  @Source("img/loading_48px_grey.gif")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource defaultLoadingIndicator();
   
  @Source("img/questionmark.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource questionmark();
  
  @Source("img/questionmark_hover.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource questionmarkHover();
  
  @Source("img/search.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource search();
  
  @Source("img/defaultNode.png")
  @ImageOptions(repeatStyle = RepeatStyle.None)
  ImageResource defaultNode();

  /**
   * Bild welches benutzt wird um CloseButton darzustellen
   */
  @Source("img/closeButton_up_hovering.png")
  ImageResource CloseButton_up_hovering();

  /**
   * Bild welches benutzt wird um CloseButton darzustellen
   */
  @Source("img/closeButton_up.png")
  ImageResource CloseButton_up();


  /**
   * Bild welches benutzt wird um CloseButton darzustellen
   */
  @Source("img/closeButton_down.png")
  ImageResource CloseButton_down();


  @Source("img/clear.gif")
  ImageResource clear();

  /**
   * Bild wird für equal ("=") benoetigt
   */
  @Source("img/equal.png")
  ImageResource equalImage();
  
  /**
   * Bild wird für greater_equal (">=") benoetigt
   */
  @Source("img/greater_equal.png")
  ImageResource greaterThanOrEqualImage();
  
  /**
   * Bild wird für less_equal ("<=") benoetigt
   */
  @Source("img/less_equal.png")
  ImageResource lessThanOrEqualImage();

   /**
    * Bild wird für Breadcrumb-Navigation benoetigt
    */
   @Source("img/breadcrumb3.png")
   ImageResource breadcrumb();
   
   /**
    * Bild wird für Breadcrumb-Navigation benoetigt
    */
    @Source("img/breadcrumb3_hover.png")
    ImageResource breadcrumbhover();
    
    /**
     * Bild wird fuer SplitLayoutPanel benoetigt
     */
     @Source("img/splitPanelHDrag.png")
     ImageResource splitPanelHDrag();
     
     /**
      * Bild wird fuer SplitLayoutPanel benoetigt
      */
      @Source("img/splitPanelVDrag.png")
      ImageResource splitPanelVDrag();
    
      @Source("img/loading_spinner.gif")
      ImageResource loadingSpinner();
}
