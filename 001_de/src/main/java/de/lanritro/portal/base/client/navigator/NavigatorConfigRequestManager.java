package de.lanritro.portal.base.client.navigator;

import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;

/**
 * The full config and incremental updates arrive through separate request and handler pairs.
 */
public interface NavigatorConfigRequestManager {

  /**
   * The navigator URL is passed in on every request.
   */
  void requestNavigatorConfig(String navigatorUrl);

  /**
   * Receives the full config rather than an incremental update.
   */
  void handleNavigatorConfig(NavigatorConfig config);

  /**
   * Request navigator update.
   *
   * @param appConfigVersion
   *          current navigator config version
   */
  void requestNavigatorUpdate(Long appConfigVersion, String navigatorUrl);

  /**
   * Handles a navigator update.
   *
   * @param navigatorUpdate
   *          the {@link NavigatorUpdate} to apply to the navigator.
   */
  void handleNavigatorUpdate(Long appConfigVersion, NavigatorUpdate navigatorUpdate);

}
