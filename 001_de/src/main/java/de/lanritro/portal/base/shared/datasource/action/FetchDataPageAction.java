/*
 * Carries one page request through gwt-platform's dispatch, with FetchDataPageResult as its answer
 * type. The public constructor fixes all five values and there are no setters; the empty
 * constructor exists for serialization. equals, hashCode and toString all use the same five
 * fields, so requests with matching values compare equal and hash alike.
 */
package de.lanritro.portal.base.shared.datasource.action;

import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import java.util.List;

/**
 * Standard gwt-platform base implementation of a server-datasource dispatch action
 * 
 */
public class FetchDataPageAction implements Action<FetchDataPageResult> {
  /**
   * Package-private and without setters. filterInfo keeps the caller's list reference, so later
   * edits to that list change this action's equality and hash.
   */
  String                    uri;
  PagingInfo                pageInfo;
  SortingInfo               sortInfo;
  List<FilterInfo>          filterInfo;
  String                    globalSearch;

  /**
   * Empty constructor needed for serialization
   */
  protected FetchDataPageAction() {}

  /**
   * @param uri
   * @param pageInfo
   * @param sortInfo
   * @param filterInfo
   * @param globalSearch
   */
  public FetchDataPageAction(String uri, PagingInfo pageInfo, SortingInfo sortInfo, List<FilterInfo> filterInfo, String globalSearch) {
    this.uri = uri;
    this.pageInfo = pageInfo;
    this.sortInfo = sortInfo;
    this.filterInfo = filterInfo;
    this.globalSearch = globalSearch;
  }

  /**
   * @return the serviceName
   */
  public String getServiceName() {
    // Must stay equal to serviceName in FetchDataPage's GenDispatch annotation.
    return "dispatch/";
  }

  /**
   * @return the isSecure
   */
  public boolean isSecured() {
    return false;
  }

  /**
   * @return the uri
   */
  public String getUri() {
    return uri;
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

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // FetchDataPageAction.
    if (getClass() != obj.getClass()) return false;
    FetchDataPageAction other = (FetchDataPageAction) obj;
    if (uri == null) {
      if (other.uri != null) return false;
    } else if (!uri.equals(other.uri)) return false;
    // Neither PagingInfo nor SortingInfo as shown overrides equals, so these two fields match only
    // when both actions hold the same object.
    if (pageInfo == null) {
      if (other.pageInfo != null) return false;
    } else if (!pageInfo.equals(other.pageInfo)) return false;
    if (sortInfo == null) {
      if (other.sortInfo != null) return false;
    } else if (!sortInfo.equals(other.sortInfo)) return false;
    // List.equals compares element by element in order, so the same filters in another order make
    // the actions unequal.
    if (filterInfo == null) {
      if (other.filterInfo != null) return false;
    } else if (!filterInfo.equals(other.filterInfo)) return false;
    if (globalSearch == null) {
      if (other.globalSearch != null) return false;
    } else if (!globalSearch.equals(other.globalSearch)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 37;
    int hashCode = 23;
    // Each step multiplies by 37 and adds the field's hash, or 1 for null. With all five fields
    // null the result is 1596837232.
    hashCode = hashCode * prime + (uri == null ? 1 : uri.hashCode());
    hashCode = hashCode * prime + (pageInfo == null ? 1 : pageInfo.hashCode());
    hashCode = hashCode * prime + (sortInfo == null ? 1 : sortInfo.hashCode());
    hashCode = hashCode * prime + (filterInfo == null ? 1 : filterInfo.hashCode());
    hashCode = hashCode * prime + (globalSearch == null ? 1 : globalSearch.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "FetchDataPageAction[" + uri + "," + pageInfo + "," + sortInfo + "," + filterInfo + "," + globalSearch + "]";
  }
}
