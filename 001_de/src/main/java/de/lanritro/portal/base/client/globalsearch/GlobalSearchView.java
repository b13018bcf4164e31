/*
 * Supplies the widgets for GlobalSearchPresenter from a UiBinder template: a text box for the
 * query and an inline label used as the clickable search icon.
 */
package de.lanritro.portal.base.client.globalsearch;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;

/**
 * A view for the global search box.<br>
 */
@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
public class GlobalSearchView extends ViewImpl implements GlobalSearchPresenter.MyView
{


  /** The binder interface to link view to UI again */
  @Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
  public static interface Binder extends UiBinder<Widget, GlobalSearchView>
  {
  }

  /** The widget */
  private final Widget widget;

  /**
   * UiBinder fills these package-visible fields by name from the template during createAndBindUi.
   * They stay null until the constructor has run.
   */
  @UiField
  TextBox searchBox;

  @UiField
  InlineLabel searchIcon;


  @Inject
  public GlobalSearchView(final Binder binder)
  {
    // Must run before any getter is used, because it creates the widget tree and assigns searchBox
    // and searchIcon.
    widget = binder.createAndBindUi(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Widget asWidget()
  {
    return widget;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TextBox getSearchBox()
  {
    return searchBox;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Label getSearchIcon()
  {
    return searchIcon;
  }

}
