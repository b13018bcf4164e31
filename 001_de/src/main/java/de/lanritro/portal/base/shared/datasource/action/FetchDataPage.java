/*
 * Declares, through gwt-platform's dispatch annotations, the request to fetch one page of lister
 * data: five inputs go in and a DataPage comes back.
 */
package de.lanritro.portal.base.shared.datasource.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import java.util.List;

/**
 * isSecure = false and serviceName "dispatch/" are the values that isSecured and getServiceName
 * return in FetchDataPageAction.
 */
@GenDispatch(isSecure = false, serviceName = "dispatch/")
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
/**
 * Standard gwt-platform dispatch definition for fetching a page of server-datasource data
 * 
 */
public class FetchDataPage {
  /**
   * The In numbers set the argument order uri, pageInfo, sortInfo, filterInfo, globalSearch, which
   * FetchDataPageAction's constructor follows.
   */
  @In(1)
  String                    uri;
  @In(2)
  PagingInfo                pageInfo;
  @In(3)
  SortingInfo               sortInfo;
  @In(4)
  List<FilterInfo>          filterInfo;
  @In(5)
  String                    globalSearch;
  @Out(1)
  DataPage                  data;
}
