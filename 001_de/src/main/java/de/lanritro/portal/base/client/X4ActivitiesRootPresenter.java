/*
 * Root presenter whose view adds each revealed widget to the page element with id "x4Activities"
 * instead of the document root.
 */
package de.lanritro.portal.base.client;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.RootPresenter;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class X4ActivitiesRootPresenter extends RootPresenter {

  public static final class X4ActivitiesRootView extends RootView {
    @Override
    public void setInSlot(Object slot, IsWidget widget) {
      RootPanel.get("x4Activities").add(widget);
    }
  }

  @Inject
  public X4ActivitiesRootPresenter(EventBus eventBus, X4ActivitiesRootView activitiesView) {
    super(eventBus, activitiesView);
  }

}
