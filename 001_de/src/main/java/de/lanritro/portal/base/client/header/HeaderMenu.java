/*
 * Button that opens a popup menu below itself when clicked. addItem wraps each item's command so
 * that the popup hides after the command runs. Static helpers build link items and open a LinkType
 * according to its target: the current window, a new window, or an iframe dialog, modal or not.
 */
package de.lanritro.portal.base.client.header;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.dialogs.IFrameDialog;
import de.lanritro.portal.base.client.util.menu.IconMenuItem;
import de.lanritro.portal.base.client.util.menu.PopupMenu;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.LinkType;

/**
 * 
 * class which represents a popupmenu attached to a button widget
 */
@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
public class HeaderMenu implements ClickHandler
{

  /** Button belonging to this menu */
  private final Button button;

  /** Popupmenu belonging to this menu */
  private final PopupMenu menu = new PopupMenu();

  public HeaderMenu(final Image icon)
  {
    this(icon.getElement().getString());
  }

  public HeaderMenu(final SafeHtml html)
  {
    this(html.asString());
  }

  /**
   * Removing the class attribute drops GWT's default button styling, so only style names added
   * later, as in ExternalLinksMenu, apply.
   */
  public HeaderMenu(final String html)
  {
    button = new Button(html);
    button.ensureDebugId("headerMenu_button");
    button.getElement().removeAttribute("class");
    button.addClickHandler(this);
  }

  public void onClick(final ClickEvent event)
  {
    menu.showRelativeTo(button);
  }

  public IsWidget getButton()
  {
    return button;
  }

  /**
   * The item must already have a command, because the wrapper calls it without checking and then
   * hides the popup.
   */
  public MenuItem addItem(final MenuItem menuItem)
  {
    final Scheduler.ScheduledCommand cmd = menuItem.getScheduledCommand();
    menuItem.setScheduledCommand(new Scheduler.ScheduledCommand()
    {

      @Override
      public void execute()
      {
        cmd.execute();
        menu.hide(true);
      }
    });
    return menu.addItem(menuItem);

  }

  public static IconMenuItem createLinkItem(final LinkType link)
  {
    final IconMenuItem item = new IconMenuItem(link.getIconUrl(), link.getDisplayName());

    item.setScheduledCommand(new Scheduler.ScheduledCommand()
    {

      @Override
      public void execute()
      {
        openLink(link);

      }
    });
    return item;
  }

  /**
   * A null target opens a new window. MODAL_DIALOG sets modal and then falls through into DIALOG's
   * call. Any target not listed also opens a new window.
   */
  public static void openLink(final LinkType link)
  {

    if (link.getTarget() == null)
    {
      openLinkInNewWindow(link);
      return;
    }

    boolean modal = false;

    switch (link.getTarget())
    {

    case MODAL_DIALOG:
      modal = true;
    case DIALOG:

      openLinkInDialog(link, modal);
      break;

    case SELF:
      // open in same window
      Window.Location.assign(link.getUrl());
      break;

    default:
      openLinkInNewWindow(link);
    }

  }

  private static void openLinkInNewWindow(final LinkType link)
  {
    // The link's display name is used as the window name, and the features string is empty.
    Window.open(link.getUrl(), link.getDisplayName(), "");
  }

  private static void openLinkInDialog(final LinkType link, final boolean modal)
  {
    final IFrameDialog dialog = new IFrameDialog(link.getDisplayName(), link.getUrl(), link.getHeight(), link.getWidth(), modal, true);
    GWT.log("NewIFrameDialog Base-URL: " + link.getUrl());
    dialog.center();
  }

  public void close()
  {
    menu.hide();
  }

  /**
   * Removes all items from the popup. The button itself stays as it is.
   */
  public void clear()
  {
    menu.clear();
    
  }

}
