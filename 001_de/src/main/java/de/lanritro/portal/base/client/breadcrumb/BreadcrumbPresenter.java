package de.lanritro.portal.base.client.breadcrumb;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.core.client.Scheduler;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.breadcrumb.event.DisplayBreadcrumbPanelEvent;
import de.lanritro.portal.base.client.breadcrumb.event.SelectCrumbEvent;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.main.MainPresenter;
import de.lanritro.portal.base.client.tab.event.CreateHomeBreadcrumbEvent;
import de.lanritro.portal.base.client.tab.event.PublishScopeEvent;
import de.lanritro.portal.base.shared.config.ConfigKey;

/**
 * Keeps the crumb trail both in the view and in localStorage under keys "crumb-0", "crumb-1", and
 * so on, so it can be rebuilt after a reload.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class BreadcrumbPresenter extends Presenter<BreadcrumbPresenter.MyView, BreadcrumbPresenter.MyProxy>
{

	ClientConfiguration clientConfig;

	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	@ProxyStandard
	public interface MyProxy extends Proxy<BreadcrumbPresenter>
	{
	}

	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	public interface MyView extends View
	{
		void addCrumb(Crumb crumb);

		void selectCrumb(String name);

		int getWidgetCount();

		void clear();
	}

	@Inject
	public BreadcrumbPresenter(EventBus eventBus, MyView view, MyProxy proxy,
		ClientConfiguration config)
	{
		super(eventBus, view, proxy);
		clientConfig = config;
	}


	protected void revealInParent()
	{
		RevealContentEvent.fire(this, MainPresenter.BREADCRUMB_SLOT, this);
	}

	// **********************************
	// Methods to manipulate crumbs
	// **********************************

	/**
	 * Add a crumb to the storage and to the breadcrumb panel.
	 * @param crumb
	 */
	private void addCrumb(Crumb crumb)
	{
		// Stored first. The storage writer picks the first index N for which no "crumb-N" item
		// exists.
		addCrumbToStorage(crumb.toNative());
		addCrumbToView(crumb);
	}

	private void addCrumbToView(final Crumb crumb)
	{
		crumb.setSelectAction(new Crumb.SelectAction()
		{
			@Override
			public void onSelectCrumb()
			{
				SelectCrumbEvent.fire(BreadcrumbPresenter.this, crumb.getName());
			}
		});

		getView().addCrumb(crumb);
	}

	// **********************************
	// Local storage methods
	// **********************************

	private native void addCrumbToStorage(JavaScriptObject nativeCrumb) /*-{
		var storage = window.localStorage, index = 0;
		if (storage) {
			var prop;
			while (true) {
				prop = storage.getItem("crumb-" + index);
				if (prop !== null) {
					index++;
				} else {
					break;
				}
			}
			storage.setItem("crumb-" + index, JSON.stringify(nativeCrumb));
		}
	}-*/;

	/**
	 * Scans "crumb-0", "crumb-1" and so on up to the first missing index, then removes the crumb
	 * keys after the one whose stored name matches.
	 */
	private native void removeFollowingCrumbsFromStorage(String crumbName) /*-{
		var storage = window.localStorage, index = 0;
		if (storage) {
			while (true) {
				var item = storage.getItem("crumb-" + index);
				if (item === null) {
					break;
				}
				var value = JSON.parse(item);
				if (crumbName === value[0]) {
					for (var x = index + 1; true; x++) {
						var prop = "crumb-" + x;
						if (storage.getItem(prop) === null) {
							break;
						} else {
							storage.removeItem(prop);
						}
					}
					break;
				}
				index++;
			}
		}
	}-*/;

	/**
	 * Collects "crumb-0", "crumb-1" and so on up to the first missing index, in index order.
	 */
	private native JsArray<JavaScriptObject> getCrumbsFromStorage() /*-{
		var storage = window.localStorage, index = 0, list = [];
		if (storage) {
			while (true) {
				var item = storage.getItem("crumb-" + index);
				if (item === null) {
					break;
				}
				list.push(JSON.parse(item));
				index++;
			}
		}
		return list;
	}-*/;

	/**
	 * clear removes only the "crumb-" keys of the origin. The "x4p." items written by
	 * UserManagerImpl are kept.
	 */
	private native void clearStorage() /*-{
		if (window.localStorage) {
			for (var i = window.localStorage.length - 1; i >= 0; i--) {
				var key = window.localStorage.key(i);
				if (key && key.substring(0, 6) === "crumb-") {
					window.localStorage.removeItem(key);
				}
			}
		}
	}-*/;

	@Override
	protected void onBind()
	{
		super.onBind();
		registerHandler(addHandler(PublishScopeEvent.getType(), new PublishScopeEvent.PublishScopeHandler()
		{
			@Override
			public void onPublishScope(PublishScopeEvent event)
			{
				// Add home crumb if empty
				if (getView().getWidgetCount() == 0)
				{
					// The home crumb points at the previous URI, the page before the first
					// published scope.
					Crumb homeCrumb = new Crumb(clientConfig.getConfig(ConfigKey.X4P_APPLICATION_NAME), event.getPrevUri(), true);
					// Uses addCrumb, so the home crumb is also persisted.
					addCrumb(homeCrumb);
				}
				// Add new crumb
				addCrumb(new Crumb(event.getTitle(), event.getUri(), false));

				DisplayBreadcrumbPanelEvent.fire(BreadcrumbPresenter.this, true);
			}
		}));

		registerHandler(addHandler(CreateHomeBreadcrumbEvent.getType(), new CreateHomeBreadcrumbEvent.CreateHomeBreadcrumbHandler()
		{
			@Override
			public void onCreateHomeBreadcrumb(CreateHomeBreadcrumbEvent event)
			{
				// Only an empty view is rebuilt, so existing crumbs are not duplicated.
				if (getView().getWidgetCount() != 0)
					return;

				// Added to the view only. The stored home crumb has the same configured name and
				// is skipped by the view's duplicate-name check.
				addCrumbToView(new Crumb(clientConfig.getConfig(ConfigKey.X4P_APPLICATION_NAME), event.getHomeUri(), true));

				JsArray<JavaScriptObject> nativeCrumbs = getCrumbsFromStorage();
				for (int i = 0; i < nativeCrumbs.length(); i++)
					addCrumbToView(Crumb.createFromNative(nativeCrumbs.get(i)));

				DisplayBreadcrumbPanelEvent.fire(BreadcrumbPresenter.this, true);
			}
		}));

		registerHandler(addHandler(DisplayBreadcrumbPanelEvent.getType(), new DisplayBreadcrumbPanelEvent.DisplayBreadcrumbPanelHandler()
		{
			@Override
			public void onDisplayBreadcrumbPanel(DisplayBreadcrumbPanelEvent event)
			{
				// Hiding the panel also discards the stored trail and the view's crumbs.
				if (!event.isDisplay())
				{
					clearStorage();
					getView().clear();
				}
			}
		}));

		registerHandler(addHandler(SelectCrumbEvent.getType(), new SelectCrumbEvent.SelectCrumbHandler()
		{
			@Override
			public void onSelectCrumb(SelectCrumbEvent event)
			{
				String name = event.getCrumbName();
				// Storage is trimmed before the view, and both are matched by name.
				removeFollowingCrumbsFromStorage(name);
				getView().selectCrumb(name);

				// Hide breadcrumb panel if last crumb has been selected
				if (getView().getWidgetCount() <= 1)
				{
					// Hide the panel deferred
					Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand()
					{
						@Override
						public void execute()
						{
							// Fired after the current event dispatch. The hide then clears storage
							// and the view.
							DisplayBreadcrumbPanelEvent.fire(BreadcrumbPresenter.this, false);
						}
					});
				}
			}
		}));
	}

}
