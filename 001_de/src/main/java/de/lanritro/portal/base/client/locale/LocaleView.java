/*
 * Provides the locale presenter's view by building its widget from a UiBinder template and
 * exposing the bound list box.
 */
package de.lanritro.portal.base.client.locale;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class LocaleView extends ViewImpl implements LocalePresenter.MyView {

  /**
   * UiBinder assigns this during createAndBindUi, so it is only set once the constructor has bound
   * the template.
   */
  @UiField
  ListBox localeListBox;

  @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
  public interface Binder extends UiBinder<Widget, LocaleView> {
  }

  private final Widget widget;

  @Inject
  public LocaleView(Binder binder) {
    widget = binder.createAndBindUi(this);
  }

  @Override
  public Widget asWidget() {
    return widget;
  }

  @Override
  public ListBox getLocaleListBox() {
    return localeListBox;
  }
}
