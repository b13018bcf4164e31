/*
 * Carries a download-settings request through gwt-platform's dispatch, with
 * FetchDownloadSettingsResult as its answer type. Besides the lister uri and its paging, sort,
 * filter and search state, it holds the download uri and the button's ActionType. The public
 * constructor fixes all values and nothing sets them afterwards; the empty constructor is for
 * serialization. equals, hashCode and toString all walk the same seven fields in declaration
 * order.
 */
package de.lanritro.portal.base.shared.datasource.action;

import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionType;

import java.util.List;

/**
 * Standard gwt-platform base implementation of an action dispatch action
 */
public class FetchDownloadSettingsAction implements Action<FetchDownloadSettingsResult> {
  /**
   * Package-private and without setters. filterInfo keeps the list reference passed in, so later
   * changes to that list alter this action's equality and hash.
   */
  String                    downloadUri;
  String                    listerUri;
  PagingInfo                pageInfo;
  SortingInfo               sortInfo;
  List<FilterInfo>          filterInfo;
  String                    globalSearch;
  ActionType                buttonActionType;

  /**
   * Empty constructor needed for serialization
   */
  protected FetchDownloadSettingsAction() {}

  /**
   * @param downloadUri
   * @param listerUri
   * @param pageInfo
   * @param sortInfo
   * @param filterInfo
   * @param globalSearch
   * @param buttonActionType
   */
  public FetchDownloadSettingsAction(String downloadUri, String listerUri, PagingInfo pageInfo, SortingInfo sortInfo, List<FilterInfo> filterInfo, String globalSearch,
      ActionType buttonActionType) {
    this.downloadUri = downloadUri;
    this.listerUri = listerUri;
    this.pageInfo = pageInfo;
    this.sortInfo = sortInfo;
    this.filterInfo = filterInfo;
    this.globalSearch = globalSearch;
    this.buttonActionType = buttonActionType;
  }

  /**
   * @return the serviceName
   */
  public String getServiceName() {
    // Same value as serviceName in FetchDownloadSettings' GenDispatch annotation, just as
    // isSecured below mirrors isSecure = false.
    return "dispatch/";
  }

  /**
   * @return the isSecure
   */
  public boolean isSecured() {
    return false;
  }

  /**
   * @return the downloadUri
   */
  public String getDownloadUri() {
    return downloadUri;
  }

  /**
   * @return the listerUri
   */
  public String getListerUri() {
    return listerUri;
  }

  /**
   * @return the pageInfo
   */
  public PagingInfo getPageInfo() {
    return pageInfo;
  }

  /**
   * @return the sortInfo
   */
  public SortingInfo getSortInfo() {
    return sortInfo;
  }

  /**
   * @return the filterInfo
   */
  public List<FilterInfo> getFilterInfo() {
    return filterInfo;
  }

  /**
   * @return the globalSearch
   */
  public String getGlobalSearch() {
    return globalSearch;
  }

  /**
   * @return the buttonActionType
   */
  public ActionType getButtonActionType() {
    return buttonActionType;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // FetchDownloadSettingsAction.
    if (getClass() != obj.getClass()) return false;
    FetchDownloadSettingsAction other = (FetchDownloadSettingsAction) obj;
    if (downloadUri == null) {
      if (other.downloadUri != null) return false;
    } else if (!downloadUri.equals(other.downloadUri)) return false;
    if (listerUri == null) {
      if (other.listerUri != null) return false;
    } else if (!listerUri.equals(other.listerUri)) return false;
    // Neither PagingInfo nor SortingInfo as shown overrides equals, so these two fields match only
    // when both actions share the same instance.
    if (pageInfo == null) {
      if (other.pageInfo != null) return false;
    } else if (!pageInfo.equals(other.pageInfo)) return false;
    if (sortInfo == null) {
      if (other.sortInfo != null) return false;
    } else if (!sortInfo.equals(other.sortInfo)) return false;
    // Filter lists must hold equal elements in the same order.
    if (filterInfo == null) {
      if (other.filterInfo != null) return false;
    } else if (!filterInfo.equals(other.filterInfo)) return false;
    if (globalSearch == null) {
      if (other.globalSearch != null) return false;
    } else if (!globalSearch.equals(other.globalSearch)) return false;
    if (buttonActionType == null) {
      if (other.buttonActionType != null) return false;
    } else if (!buttonActionType.equals(other.buttonActionType)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 37;
    int hashCode = 23;
    // Seven rounds of multiplying by 37 and adding the field's hash, with 1 for a null field,
    // overflow int and wrap silently. With all fields null the result is -68183018.
    hashCode = hashCode * prime + (downloadUri == null ? 1 : downloadUri.hashCode());
    hashCode = hashCode * prime + (listerUri == null ? 1 : listerUri.hashCode());
    hashCode = hashCode * prime + (pageInfo == null ? 1 : pageInfo.hashCode());
    hashCode = hashCode * prime + (sortInfo == null ? 1 : sortInfo.hashCode());
    hashCode = hashCode * prime + (filterInfo == null ? 1 : filterInfo.hashCode());
    hashCode = hashCode * prime + (globalSearch == null ? 1 : globalSearch.hashCode());
    hashCode = hashCode * prime + (buttonActionType == null ? 1 : buttonActionType.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Fields are joined with commas in declaration order, so an all-null action prints
    // FetchDownloadSettingsAction[null,null,null,null,null,null,null].
    return "FetchDownloadSettingsAction[" + downloadUri + "," + listerUri + "," + pageInfo + "," + sortInfo + "," + filterInfo + "," + globalSearch + "," + buttonActionType + "]";
  }
}
