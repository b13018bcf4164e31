/*
 * Header button whose popup lists the configured external links. Each call to update rebuilds the
 * items and shows the button only when there is at least one link.
 */
package de.lanritro.portal.base.client.header;

import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.LinkTargetType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.LinkType;

import java.util.List;

/**
 * header menu button listing the external links
 */
@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
public class ExternalLinksMenu extends HeaderMenu
{

  /**
   * Constructor
   */
  public ExternalLinksMenu(final BaseComponentsResource resource)
  {
    super(ImageHelper.createHeaderIcon());
    getButton().asWidget().addStyleName(resource.headerStyle().menuButton());
    // Starts with no links, so the button is hidden until update receives a non-empty list.
    update(null);
  }

  public void update(final List<LinkType> links)
  {
    // Clears the menu first so that repeated calls replace the items instead of adding to them.
    clear();

    if (links != null && !links.isEmpty())
    {

      for (LinkType link : links)
      {
        if (link.getTarget() == null)
        {
          // This changes the caller's LinkType in place. A link without a target opens in the same
          // window instead of falling back to a new window in openLink.
          link.setTarget(LinkTargetType.SELF);
        }  
        MenuItem item = createLinkItem(link);

        addItem(item);
      }

      setVisible(true);

    } else
    {
      // A null or empty list leaves the menu cleared and hides the button.
      setVisible(false);
    }

  }

  private void setVisible(final boolean visible)
  {
    getButton().asWidget().setVisible(visible);
  }

}
