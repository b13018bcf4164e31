package de.lanritro.portal.base.client.menutable.filter;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

/**
 * Interface for modeling a {@link FilterModel} of a
 * MenuTableColumn to show only some items.
 * <p>
 * {@link #clear()} should remove the filter rules.
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public interface FilterModel
{

  /**
   * Returns true if a {@link Object} is allowed by the current filter, otherwise false.
   * @param object
   * @return Returns true if a {@link Object} is allowed by the current filter, otherwise false.
   */
  boolean accept(Object object);

  /**
   * Returns true if the {@link FilterModel} has filter rules, otherwise false.
   * @return Returns true if the {@link FilterModel} has filter rules, otherwise false.
   */
  boolean isActive();

  
  /**
   * Compares this filter model with another object.
   * @param obj the object to compare
   * @return true if obj is equaling else false
   */
  boolean equals(Object obj);
  
  /**
   * Returns the Rules of the filter model as a {@link FilterInfo}.
   * @return Returns the Rules of the filter model as a {@link FilterInfo}.
   */
  FilterInfo getFilterInfo();
  
  /**
   * Returns the filter settings as a string.
   * @return a string of the current settings.
   */
  String getFilterDataString();

  /**
   * Sets the {@link FilterModel} from a string. This string can be created by  {@link #getFilterDataString()}}
   * @param title
   */
  void setFilterDataString(String title);

  /**
   * Removes the filter rules.
   */
  void clear();
}
