/*
 * Declares the one home URI field that CreateHomeBreadcrumbEvent carries.
 */
package de.lanritro.portal.base.client.tab.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright ("Copyright © by Example Vendor Ltd. All rights reserved.")
public class CreateHomeBreadcrumb
{
  @In(1)
  String homeUri;
}
