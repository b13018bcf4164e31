/*
 * Lists the four strings PublishScopeEvent carries; the @In numbers follow the order of its
 * constructor's parameters.
 */
package de.lanritro.portal.base.client.tab.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright ("Copyright © by Example Vendor Ltd. All rights reserved.")
public class PublishScope
{
  @In(1)
  String title;
  @In(2)
  String uri;
  @In(3)
  String prevTitle;
  @In(4)
  String prevUri;
}
