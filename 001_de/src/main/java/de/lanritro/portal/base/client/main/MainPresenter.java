package de.lanritro.portal.base.client.main;

import com.google.gwt.event.shared.GwtEvent;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ContentSlot;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;
import com.gwtplatform.mvp.client.proxy.RevealContentHandler;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.breadcrumb.BreadcrumbPresenter;
import de.lanritro.portal.base.client.breadcrumb.event.DisplayBreadcrumbPanelEvent;
import de.lanritro.portal.base.client.main.event.MainPresenterBoundEvent;
import de.lanritro.portal.base.client.navigator.NavigatorPresenter;
import de.lanritro.portal.base.client.navigator.event.NavigatorDisplayEvent;
import de.lanritro.portal.base.client.util.ComponentSlots;

/**
 * Main presenter. Hosts various main presenter and the ADD_WEST_SLOT. Mainly
 * contains layout and navigation presenters e.g.
 * <ul>
 * <li>navigator</li>
 * <li>breadcrumb</li>
 * </ul>
 * 
 *
 */
@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
public class MainPresenter extends Presenter<MainPresenter.MyView, MainPresenter.MyProxy> {

	/**
	 * Child presenters injected once and kept for the presenter's lifetime.
	 */
	private final BreadcrumbPresenter breadcrumb;
	private final NavigatorPresenter navigator;

	/**
	 * {@link MainPresenter}'s proxy.
	 */
	@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
	@ProxyStandard
	public interface MyProxy extends Proxy<MainPresenter> {
	}

	/**
	 * {@link MainPresenter}'s view.
	 */
	@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
	public interface MyView extends View {
		/**
		 * set breadcrumbs visible
		 * 
		 * @param visible
		 *            <code>true</code> if breadcrumbs are visible,
		 *            <code>false</code> otherwise
		 */
		void setBreadcrumbsVisble(boolean visible);
		
		void killContents();
	}

	/**
	 * main content slot.
	 */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> CONTENT_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

	/**
	 * West slot. Content is only added if it is not already in this slot.
	 * Only one content can be added at a time. To remove the content simply set
	 * null in this slot. Examples of usage are
	 * <ul>
	 * <li>navigation presenter</li>
	 * </ul>
	 */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> ADD_WEST_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

	/**
	 * Breadcrumb slot.
	 */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> BREADCRUMB_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

	/**
	 * Creates main presenter
	 * @param eventBus eventbus
	 * @param view view
	 * @param proxy proxy
	 * @param breadcrumb breadcrumb presenter
	 * @param navigator navigator presenter
	 */
	@Inject
	public MainPresenter(final EventBus eventBus, final MyView view, final MyProxy proxy, BreadcrumbPresenter breadcrumb,
			NavigatorPresenter navigator) {
		super(eventBus, view, proxy);
		this.breadcrumb = breadcrumb;
		this.navigator = navigator;
		
		// Navigator and breadcrumb are put into their slots when the presenter is built, before
		// any bind. They are therefore shown before any display event arrives.
		view.setInSlot(ADD_WEST_SLOT, this.navigator.asWidget());
		view.setInSlot(BREADCRUMB_SLOT, this.breadcrumb.asWidget());
	}

	/**
	 * Places this presenter into ComponentSlots.MAIN_SLOT.
	 */
	protected void revealInParent() {
		RevealContentEvent.fire(this, ComponentSlots.MAIN_SLOT, this);
	}

	@Override
	protected void onBind() {
		super.onBind();
		// registerHandler ties each handler to this presenter's binding, so the handlers are
		// removed on unbind.
		registerHandler(getEventBus().addHandler(DisplayBreadcrumbPanelEvent.getType(),
				new DisplayBreadcrumbPanelEvent.DisplayBreadcrumbPanelHandler() {
					@Override
					public void onDisplayBreadcrumbPanel(DisplayBreadcrumbPanelEvent event) {
						getView().setBreadcrumbsVisble(event.isDisplay());
					}
				}));
		
		// When the display flag is true, the navigator is set again; the view skips this if it is
		// already in the west slot. When false, null empties the west slot.
		registerHandler(getEventBus().addHandler(NavigatorDisplayEvent.getType(), new NavigatorDisplayEvent.NavigatorDisplayHandler() {
			@Override
			public void onNavigatorDisplay(NavigatorDisplayEvent event) {
				if (event.isDisplay())
					getView().setInSlot(ADD_WEST_SLOT, navigator.asWidget());
				else
					getView().setInSlot(ADD_WEST_SLOT, null);
			}
		}));
		
		registerHandler(getEventBus().addHandler(LoginActionEvent.getType(), new LoginActionEvent.LoginActionHandler() {
			
			@Override
			public void onLoginAction(LoginActionEvent event) {
				// Only LOGIN clears the contents; all other action types are ignored.
				if(event.getActionType() == LoginAction.ActionType.LOGIN)
					getView().killContents();
			}
		}));
		
		// Fired last, after all handlers are registered, so listeners of this event can rely on
		// them.
		MainPresenterBoundEvent.fire(this);
	}

}
