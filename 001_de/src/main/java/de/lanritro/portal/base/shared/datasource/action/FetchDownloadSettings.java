/*
 * Declares, through gwt-platform's dispatch annotations, the request for a lister's download
 * settings. It takes the download and lister uris, the same paging, sorting, filter and search
 * inputs as a page fetch, and the button's ActionType, and it is answered by a DownloadSettings
 * object.
 */
package de.lanritro.portal.base.shared.datasource.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DownloadSettings;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionType;

import java.util.List;

@GenDispatch(isSecure = false, serviceName = "dispatch/")
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
/**
 * Standard gwt-platform dispatch definition for fetching download settings
 */
public class FetchDownloadSettings {
  /**
   * The In numbers 1 to 7 set the argument order that FetchDownloadSettingsAction's constructor
   * follows.
   */
  @In(1)
  String                    downloadUri;
  @In(2)
  String                    listerUri;
  @In(3)
  PagingInfo                pageInfo;
  @In(4)
  SortingInfo               sortInfo;
  @In(5)
  List<FilterInfo>          filterInfo;
  @In(6)
  String                    globalSearch;
  @In(7)
  ActionType                buttonActionType;
  @Out(1)
  DownloadSettings          settings;
}
