/*
 * Drives the user menu in the header. It hands the view a delegate that turns menu clicks into a
 * LoginActionEvent with CHANGE_PASSWORD or into a LogoutEvent. It passes the user links of each
 * ApplicationConfigResponseEvent to the view. Each time the view's widget is attached, it sends
 * the view the display name and password permission from UserManager. The view stores links and
 * user separately, so either may arrive first.
 */
package de.lanritro.portal.base.client.auth.menu;

import java.util.List;

import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.PresenterWidget;
import com.gwtplatform.mvp.client.View;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigResponseEvent;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.auth.logout.event.LogoutEvent;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.LinkType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.UserLinksType;

/**
 * The menu of the logged-in user in the header: the display name, the user links of the application config,
 * change password and logout.
 * <p>The user is read anew each time the menu is placed in the header, i.e. after every login.</p>
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class UserMenuPresenter extends PresenterWidget<UserMenuPresenter.MyView>
{
	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	public interface MyView extends View
	{
		void setDelegate(Delegate delegate);

		/**
		 * Fills the menu for the user.
		 */
		void setUser(String displayName, boolean passwordChangeAllowed);

		/**
		 * Shows these links in the menu, below the display name.
		 */
		void setUserLinks(List<LinkType> links);
	}

	/**
	 * The actions of the menu.
	 */
	public interface Delegate
	{
		void onChangePassword();

		void onLogout();
	}

	/**
	 * Read again on every attach, so the menu always shows the user who is logged in at that
	 * moment.
	 */
	private final UserManager	userManager;

	@Inject
	public UserMenuPresenter(EventBus eventBus, MyView view, UserManager userManager)
	{
		super(eventBus, view);
		this.userManager = userManager;
	}

	@Override
	protected void onBind()
	{
		super.onBind();

		// Set in onBind, before the user can click anything; the view's item commands call this
		// delegate without a null check.
		getView().setDelegate(new Delegate()
		{
			@Override
			public void onChangePassword()
			{
				LoginActionEvent.fire(UserMenuPresenter.this, LoginAction.ActionType.CHANGE_PASSWORD);
			}

			@Override
			public void onLogout()
			{
				LogoutEvent.fire(UserMenuPresenter.this);
			}
		});

		// Added through registerHandler, so it is removed when the presenter is unbound.
		registerHandler(getEventBus().addHandler(ApplicationConfigResponseEvent.getType(),
				new ApplicationConfigResponseEvent.ApplicationConfigResponseHandler()
				{
					@Override
					public void onApplicationConfigResponse(ApplicationConfigResponseEvent event)
					{
						UserLinksType userLinks = event.getApplicationConfig().getUserLinks();
						// A config without user links leaves the links shown before in place
						// rather than clearing them.
						if (userLinks != null)
						{
							getView().setUserLinks(userLinks.getLink());
						}
					}
				}));

		registerHandler(getView().asWidget().addAttachHandler(new AttachEvent.Handler()
		{
			@Override
			public void onAttachOrDetach(AttachEvent event)
			{
				// Only attaching refreshes the user; a detach keeps the old items until the next
				// attach rebuilds them.
				if (event.isAttached())
				{
					// The negation turns UserManager's "forbidden" flag into the view's "allowed"
					// flag, so change password is offered only when it is not forbidden.
					getView().setUser(userManager.getDisplayName(), !userManager.isPasswordChangeForbidden());
				}
			}
		}));
	}
}
