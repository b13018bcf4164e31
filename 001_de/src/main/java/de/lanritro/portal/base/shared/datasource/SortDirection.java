package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

/**
 * Enum based definition of possible sort directions
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public enum SortDirection implements IsSerializable {
  /**
   * Declaration order fixes the ordinals: DESC is 0 and ASC is 1.
   */
  DESC, ASC
}
