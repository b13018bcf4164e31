/*
 * A thin view that passes every crumb operation to a BreadcrumbManager built around the
 * UiBinder-bound breadcrumbList panel. getWidgetCount reports the manager's crumb count, not the
 * panel's children, so the overflow menu button is never counted.
 */
package de.lanritro.portal.base.client.breadcrumb;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class BreadcrumbView extends ViewImpl implements BreadcrumbPresenter.MyView
{
	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	public interface Binder extends UiBinder<Widget, BreadcrumbView> {}

	private final Widget widget;
	@UiField FlowPanel breadcrumbList;
	private final BreadcrumbManager breadcrumbManager;

	@Inject
	public BreadcrumbView(final Binder binder)
	{
		widget = binder.createAndBindUi(this);
		// This must follow createAndBindUi, because breadcrumbList is only assigned by binding.
		breadcrumbManager = new BreadcrumbManager(breadcrumbList);
	}

	@Override
	public Widget asWidget()
	{
		return widget;
	}

	@Override
	public void addCrumb(Crumb crumb)
	{
		breadcrumbManager.addCrumb(crumb);
	}

	@Override
	public int getWidgetCount()
	{
		return breadcrumbManager.countItems();
	}

	@Override
	public void selectCrumb(String name)
	{
		breadcrumbManager.selectCrumb(name);
	}

	@Override
	public void clear()
	{
		// BreadcrumbManager.clear empties only its list and menu and then asks for an overflow
		// update, so the panel itself is emptied here.
		breadcrumbList.clear();
		breadcrumbManager.clear();
	}
}
