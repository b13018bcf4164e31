/*
 * Mutable column model whose defaults are visible with sort, filter, hide and resize all enabled,
 * and width and format null. It can be built from an id and a name, from those plus all flags and
 * a width, or as a copy of another ColumnModel through copyDataOf. The id must be non-null and
 * non-empty and has no public setter, but copyDataOf replaces it as well.
 */
package de.lanritro.portal.base.client.menutable.columnmodel;

import de.lanritro.Copyright;

@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public class ColumnModelImpl implements EditableColumnModel {
  private String id;
  private String name;
  private boolean visible = true;
  private Integer width;
  private boolean sortEnabled = true;
  private boolean filterEnabled = true;
  private boolean hideEnabled = true;
  private boolean resizeEnabled = true;
  private String format;
  
  /**
   * Create a new instance.
   */
  public ColumnModelImpl(ColumnModel model) {
    super();
    // Null is rejected here, whereas copyDataOf called directly ignores a null model silently.
    if (model == null) throw new IllegalArgumentException("model cannot be null.");
    copyDataOf(model);
  }

  /**
   * Create a new instance.
   */
  public ColumnModelImpl(String id, String name) {
    super();
    setId(id);
    setName(name);
  }

  /**
   * Create a new instance.
   */
  public ColumnModelImpl(String id, String name, boolean visible, Integer width, boolean sortEnabled, boolean filterEnabled, boolean hideEnabled, boolean resizeEnabled) {
    this(id, name);
    
    // This constructor never sets the format, so it stays null.
    setVisible(visible);
    setWidth(width);
    setSortEnabled(sortEnabled);
    setFilterEnabled(filterEnabled);
    setHideEnabled(hideEnabled);
    setResizeEnabled(resizeEnabled);
  }
  
  @Override
  public String getId() {
    return id;
  }
  
  private void setId(String id) {
    if (id == null || id.isEmpty()) throw new IllegalArgumentException("id cannot be null or empty.");
    this.id = id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Override
  public Integer getWidth() {
    return width;
  }

  @Override
  public void setWidth(Integer width) {
    // Zero or negative widths are stored as null; for example, setWidth(0) or setWidth(-5) leaves
    // getWidth() returning null.
    if (width != null && width <= 0) {
      width = null;
    }
    this.width = width;
  }

  @Override
  public boolean isFilterEnabled() {
    return filterEnabled;
  }

  @Override
  public void setFilterEnabled(boolean filterEnabled) {
    this.filterEnabled = filterEnabled;
  }

  @Override
  public boolean isHideEnabled() {
    return hideEnabled;
  }

  @Override
  public void setHideEnabled(boolean hideEnabled) {
    this.hideEnabled = hideEnabled;
  }
  
  @Override
  public boolean isSortEnabled() {
    return sortEnabled;
  }

  @Override
  public void setSortEnabled(boolean sortEnabled) {
    this.sortEnabled = sortEnabled;
  }

  @Override
  public boolean isResizeEnabled() {
    return resizeEnabled;
  }

  @Override
  public void setResizeEnabled(boolean resizeEnabled) {
    this.resizeEnabled = resizeEnabled;
  }
  
  @Override
  public String getFormat() {
    return format;
  }
  
  @Override
  public void setFormat(String format) {
    this.format = format;
  }
  
  public void copyDataOf(ColumnModel model) {
    // A null model leaves every field unchanged.
    if (model == null) return;
    
    // setId runs first, so a null or empty source id throws before any field is overwritten.
    setId(model.getId());
    setName(model.getName());
    setVisible(model.isVisible());
    setWidth(model.getWidth());
    setSortEnabled(model.isSortEnabled());
    setFilterEnabled(model.isFilterEnabled());
    setHideEnabled(model.isHideEnabled());
    setResizeEnabled(model.isResizeEnabled());
    setFormat(model.getFormat());
  }
}
