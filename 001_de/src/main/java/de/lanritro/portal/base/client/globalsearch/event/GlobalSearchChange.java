package de.lanritro.portal.base.client.globalsearch.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

/**
 * Class represents a GlobalSearchChange event (action)
 */
@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
public class GlobalSearchChange
{

  /**
   * Invokes a search filter using a string
   */
  @In(1)
  String searchValue;

  @In(2)
  boolean fireRequest;

}
