/*
 * Drives the header's global search box and reports its text to the rest of the portal as
 * GlobalSearchChangeEvent. When bound, it wires the Enter key and the search icon to fire the
 * event with fireRequest true. When a navigator node is selected, it clears the box, takes the
 * tooltip and visibility from that node's global search settings, and fires the event with
 * fireRequest false. An empty box is always reported as a null value. The presenter places itself
 * in HeaderPanelPresenter's GLOBAL_SEARCH_SLOT.
 */
package de.lanritro.portal.base.client.globalsearch;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.globalsearch.event.GlobalSearchChangeEvent;
import de.lanritro.portal.base.client.header.HeaderPanelPresenter;
import de.lanritro.portal.base.client.navigator.event.NavigatorNodeSelectedEvent;

/**
 * Handles the global search box shown in the header.
 */
@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
public class GlobalSearchPresenter extends Presenter<GlobalSearchPresenter.MyView, GlobalSearchPresenter.MyProxy>
{


  /**
   * Presenter's proxy interface
   */
  @Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
  @ProxyStandard
  public interface MyProxy extends Proxy<GlobalSearchPresenter>
  {
  }

  /**
   * Presenter's view interface
   */
  @Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
  public interface MyView extends View
  {

    /** gets the {@link TextBox} containing the search query */
    TextBox getSearchBox();

    /** gets the icon triggering the search */
    Label getSearchIcon();

  }

  /**
   * Constructor
   */
  @Inject
  public GlobalSearchPresenter(final EventBus eventBus, final MyView view, final MyProxy proxy)
  {
    super(eventBus, view, proxy);

  }

  /**
   * Reads the box at call time and maps an empty string to null. For example, with "" in the box
   * the event is (null, fireRequest), so listeners only need one null check for "no query".
   */
  private void fireGlobalSearchChangeEvent(final boolean fireRequest) {
    final String value = getView().getSearchBox().getValue();
    if (value != null && !value.isEmpty()) {
      fireEvent(new GlobalSearchChangeEvent(value, fireRequest));
    } else {
      fireEvent(new GlobalSearchChangeEvent(null, fireRequest));
    }
  }


  private void addKeyHandler() {

    getView().getSearchBox().addKeyDownHandler(new KeyDownHandler()
    {
      public void onKeyDown(KeyDownEvent event)
      {
        // Only Enter triggers a search, so typing alone fires nothing and listeners see the text
        // only on submit.
        if (event.getNativeKeyCode() == 13) { // Enter
          fireGlobalSearchChangeEvent(true);
        }
      }
    });
  }

  private void addButtonHandler() {
    getView().getSearchIcon().addClickHandler(new ClickHandler()
    {
      public void onClick(ClickEvent event)
      {
        fireGlobalSearchChangeEvent(true);
      }
    });
  }


  private void addEventHandler() {

    // Passing the registration to registerHandler ties the handler to the bind lifecycle, so it is
    // removed again when the presenter unbinds.
    registerHandler(addHandler(NavigatorNodeSelectedEvent.getType(), new NavigatorNodeSelectedEvent.NavigatorNodeSelectedHandler()
    {

      @Override
      public void onNavigatorNodeSelected(NavigatorNodeSelectedEvent event)
      {
        // The box is cleared first so that the event fired at the end reports the cleared state
        // and not the query typed for the previous node.
        getView().getSearchBox().setValue(null);
        if (event.getSelectedNode() != null && event.getSelectedNode().getGlobalSearch() != null) {
          getView().getSearchBox().setTitle(event.getSelectedNode().getGlobalSearch().getHelpText());
          // Visibility follows the node's isEnabled flag. A missing node or missing global search
          // settings hides the box in the else branch.
          getView().asWidget().setVisible(event.getSelectedNode().getGlobalSearch().isEnabled());

        } else {
          getView().asWidget().setVisible(false);
        }
        // Here fireRequest is false, which marks this as a reset on navigation rather than a
        // search the user submitted with Enter or the icon.
        fireGlobalSearchChangeEvent(false);
      }
    }));
  }


  protected void revealInParent()
  {
    RevealContentEvent.fire(this, HeaderPanelPresenter.GLOBAL_SEARCH_SLOT, this);
  }

  /**
   * The UI and event handlers are attached here, once per bind, after super.onBind has set up the
   * presenter.
   */
  @Override
  protected void onBind() {
    super.onBind();
    addKeyHandler();
    addButtonHandler();
    addEventHandler();
  }

}
