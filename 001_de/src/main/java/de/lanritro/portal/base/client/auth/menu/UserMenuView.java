/*
 * Builds the header's user menu from two inputs that may come in either order: the user links and
 * the user. setUserLinks only stores the links until a user is known. setUser stores the user and
 * rebuilds every item from scratch with the stored links. So after each call the menu is complete:
 * a disabled display name, the links, change password if allowed, then logout. Only the header
 * button is handed out as the view's widget.
 */
package de.lanritro.portal.base.client.auth.menu;

import java.util.Collections;
import java.util.List;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.MenuItem;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.header.HeaderMenu;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.client.util.menu.IconMenuItem;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.LinkType;

/**
 * A header button whose menu shows the user's display name, the user links, change password and logout.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class UserMenuView extends ViewImpl implements UserMenuPresenter.MyView
{
	private final BaseComponentsConstants	constants;
	private final BaseComponentsResource	resources;
	private final HeaderMenu				userMenu;
	/**
	 * Set by the presenter in onBind; the change password and logout commands read it when
	 * clicked, not when the items are built.
	 */
	private UserMenuPresenter.Delegate		delegate;
	/**
	 * Starts empty, so setUser can loop over it before any config has arrived.
	 */
	private List<LinkType>					userLinks	= Collections.emptyList();
	/**
	 * Null until the first setUser; setUserLinks uses this to tell whether a menu has been built
	 * yet.
	 */
	private String							displayName;
	private boolean							passwordChangeAllowed;

	@Inject
	public UserMenuView(BaseComponentsResource resources, BaseComponentsConstants constants)
	{
		this.resources = resources;
		this.constants = constants;
		userMenu = new HeaderMenu(ImageHelper.createHeaderIcon());
		userMenu.getButton().asWidget().addStyleName(resources.headerStyle().userButton());
		userMenu.getButton().asWidget().ensureDebugId("userMenu_button");
	}

	@Override
	public void setDelegate(UserMenuPresenter.Delegate delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public void setUserLinks(List<LinkType> links)
	{
		userLinks = links;
		// Rebuild with the last user only if there is one; otherwise the first setUser picks up
		// the stored links.
		if (displayName != null)
		{
			setUser(displayName, passwordChangeAllowed);
		}
	}

	@Override
	public void setUser(String displayName, boolean passwordChangeAllowed)
	{
		this.displayName = displayName;
		this.passwordChangeAllowed = passwordChangeAllowed;
		// Clearing first makes repeated calls rebuild the menu instead of appending duplicate
		// items.
		userMenu.clear();
		userMenu.getButton().asWidget().setTitle(displayName);

		// The name item does nothing when chosen and is disabled, so it only shows who is logged
		// in.
		MenuItem nameItem = new IconMenuItem(displayName);
		nameItem.setScheduledCommand(new Scheduler.ScheduledCommand()
		{
			@Override
			public void execute()
			{
			}
		});
		nameItem.setEnabled(false);
		nameItem.addStyleName(resources.style().displayName());
		userMenu.addItem(nameItem);

		for (int i = 0; i < userLinks.size(); i++)
		{
			MenuItem linkItem = HeaderMenu.createLinkItem(userLinks.get(i));
			// Debug ids follow the link's position: the third link gets "userMenu_userLink_2".
			linkItem.ensureDebugId("userMenu_userLink_" + i);
			userMenu.addItem(linkItem);
		}

		if (passwordChangeAllowed)
		{
			MenuItem changePasswordItem = new IconMenuItem(constants.changePasswordLabel());
			changePasswordItem.ensureDebugId("userMenu_changePassword");
			changePasswordItem.setScheduledCommand(new Scheduler.ScheduledCommand()
			{
				@Override
				public void execute()
				{
					delegate.onChangePassword();
				}
			});
			userMenu.addItem(changePasswordItem);
		}

		MenuItem logoutItem = new IconMenuItem(constants.logoutLabel());
		logoutItem.ensureDebugId("userMenu_logout");
		logoutItem.addStyleName(resources.style().logoutLink());
		logoutItem.setScheduledCommand(new Scheduler.ScheduledCommand()
		{
			@Override
			public void execute()
			{
				delegate.onLogout();
			}
		});
		userMenu.addItem(logoutItem);
	}

	@Override
	public Widget asWidget()
	{
		// Only the button goes onto the page; the items are held by userMenu.
		return userMenu.getButton().asWidget();
	}
}
