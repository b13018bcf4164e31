/*
 * Holds a fixed, ordered list of column models for a table, which callers read by index, by count
 * or by iteration. The constructor copies the given array, so later changes to the caller's array
 * do not affect the configuration. The ColumnModel objects themselves are shared, not copied.
 */
package de.lanritro.portal.base.client.menutable.columnmodel;

import de.lanritro.Copyright;

import java.util.Iterator;

/**
 * Configuration for the columns of a {@link MenuTable} ( {@link ColumnModel}).
 */
@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public class ColumnConfiguration implements Iterable<ColumnModel> {
  private final ColumnModel[] models;
  
  /**
   * Create a new instance.
   */
  public ColumnConfiguration(ColumnModel... columnModels) {
    super();
    
    this.models = new ColumnModel[columnModels.length];
    
    // With no arguments the configuration is simply empty, with a column count of 0.
    for (int i = 0; i < columnModels.length; i++) {
      this.models[i] = columnModels[i];
    }
  }
  
  public ColumnModel getModel(int index) {
    return this.models[index];
  }
  
  public int getColumnCount() {
    return this.models.length;
  }
  
  @Override
  public Iterator<ColumnModel> iterator() {
    // Each call returns a new iterator with its own position, so iterations do not interfere;
    // remove always throws, keeping the list read-only.
    return new Iterator<ColumnModel>() {
      private int i = 0;

      @Override
      public boolean hasNext() {
        return (i < models.length);
      }

      @Override
      public ColumnModel next() {
        return models[i++];
      }
      
      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }
}
