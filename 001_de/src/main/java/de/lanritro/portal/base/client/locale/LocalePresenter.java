/*
 * Drives a locale drop-down whose entries come from a static map of locale codes to display names,
 * kept sorted by code. Picking an entry loads the current URL with its locale parameter set and
 * stores the choice in a cookie. The static helpers let other code register names, read the active
 * locale (URL parameter first, cookie second) and apply a default when neither is set. The list is
 * built once in the constructor, so names must be registered through setLocaleName before the
 * presenter is created.
 */
package de.lanritro.portal.base.client.locale;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.ListBox;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.util.UserManagerImpl;
import de.lanritro.portal.base.client.util.ComponentSlots;
import de.lanritro.portal.base.client.util.StringHelper;
import de.lanritro.portal.base.client.util.UriHelper;

import java.util.Map;
import java.util.TreeMap;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class LocalePresenter extends Presenter<LocalePresenter.MyView, LocalePresenter.MyProxy>
{
  @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
  public interface MyView extends View
  {
    ListBox getLocaleListBox();
  }

  @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
  @ProxyStandard
  public interface MyProxy extends Proxy<LocalePresenter>
  {
  }

  private static final String LOCALE = "locale";
  /**
   * Shared by every instance; the TreeMap orders entries by locale code, and that order becomes
   * the order of the list items.
   */
  private static final Map<String, String> localeNames = new TreeMap<String, String>();

  @Inject
  public LocalePresenter(EventBus eventBus, MyView view, MyProxy proxy)
  {
    super(eventBus, view, proxy);

    addValues();
    addChangeHandler();
  }

  private void addChangeHandler()
  {
    getView().getLocaleListBox().addChangeHandler(new ChangeHandler()
    {
      @Override
      public void onChange(ChangeEvent event)
      {
        // The item value is the locale code, not the display name shown to the user.
        String localeValue = getView().getLocaleListBox().getValue(getView().getLocaleListBox().getSelectedIndex());
        setLocale(localeValue);
      }
    });
  }

  public static void setLocale(String localeValue)
  {
    Window.Location.assign(UriHelper.setParameter(Window.Location.getHref(), LOCALE, localeValue));
    UserManagerImpl.createLocaleCookie(localeValue);
  }

  public static String getLocale()
  {
    // A missing or empty parameter falls back to the cookie, which may itself be empty;
    // setDefaultLocale relies on that empty result.
    return StringHelper.isEmpty(Window.Location.getParameter(LOCALE)) ? UserManagerImpl.readLocaleCookie() : Window.Location.getParameter(LOCALE);
  }

  public static void setLocaleName(String locale, String localeName)
  {
    localeNames.put(locale, localeName);
  }

  public static void setDefaultLocale(String defaultLocale)
  {
    if (StringHelper.isEmpty(getLocale()))
    {
      setLocale(defaultLocale);
    }
  }

  private void addValues()
  {
    ListBox listBox = getView().getLocaleListBox();

    String currentLocaleName = LocaleInfo.getCurrentLocale().getLocaleName();
    // A current locale with no registered name is still listed, shown by its raw code, as the
    // first item ahead of the named entries.
    if (!localeNames.containsKey(currentLocaleName))
    {
      listBox.addItem(currentLocaleName);
    }

    // Counts only the named entries, so it matches list positions only when no raw code was
    // inserted, which is the only case where a match can occur; e.g. names {de, en} with current
    // en gives indexes 0 and 1 and selects 1.
    int index = 0;

    for (String locale : localeNames.keySet())
    {
      listBox.addItem(localeNames.get(locale), locale);
      if (currentLocaleName.equals(locale))
      {
        listBox.setSelectedIndex(index);
      }
      index++;
    }

    // Hidden when no names are registered, even if the raw current code was added.
    getView().asWidget().getElement().getStyle().setDisplay(index > 0 ? Style.Display.BLOCK : Style.Display.NONE);
  }

  protected void revealInParent()
  {
    RevealContentEvent.fire(this, ComponentSlots.LOCALE_SLOT, this);
  }

  @Override
  protected void onBind()
  {
    super.onBind();
  }
}
