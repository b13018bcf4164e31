package de.lanritro.portal.base.client.menutable.filter;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;

/**
 * The {@link FilterEditor} is a widget which is used to set the filter criteria
 * of a MenuTableColumn. A {@link FilterEditor} provides also a info
 * widget which could displayed at the column.
 * <p>
 * It is possible that some changes to the view could effect the current filter
 * value. On this changes the {@link Delegate} is informed. The {@link Delegate}
 * is inform only if the view is changed an the filter is applied by a view
 * button.
 * <p>
 * It could be necessary to update the view of the info editor by a change of
 * the filter value. This could be done by a call of
 * {@link #fireModelChanged(boolean)} from outside. It is also possible to set
 * all filter specific data at this call.
 * 
 * @param <M>
 *          the specific model
 * @param <T>
 *          the type of all filtered items of the column
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public abstract class FilterEditor<M extends FilterModel, T> implements IsWidget
{
  /**
   * This stays null until it is set or first needed, and then getDefaultModel() fills it. While it
   * is null, isActive() reports false.
   */
  private M filterModel;

  /**
   * This is fixed at construction and only decides whether asWidget() adds an apply button.
   */
  private final boolean showApplyButton;

  /**
   * It can be set at most once and may stay null, in which case change notifications are dropped.
   */
  private Delegate      delegate;

  public FilterEditor()
  {
    this(null);
  }

  public FilterEditor(M model)
  {
    this(model, true);
  }

  public FilterEditor(M model, boolean showApplyButton)
  {
    // This runs inside the constructor, before subclass fields are assigned. That means
    // resetEditorViewByModel() must cope with an unbuilt view. The delegate is still null here, so
    // nothing is notified.
    setModel(model);
    this.showApplyButton = showApplyButton;
  }

  /**
   * Returns the {@link IsWidget} that should be displayed in column.
   * 
   * @return Returns the {@link IsWidget} that should be displayed in column.
   */
  public abstract IsWidget getInfoWidget();

  /**
   * Returns the {@link IsWidget} that should be displayed in column header.
   * Should not be null. Use {@link #isActive()} to display the widget only if a
   * filter is active.
   * 
   * @return Returns the {@link IsWidget} that should be displayed in column
   *         header.
   */
  protected abstract IsWidget getEditorWidget();

  @Override
  public final Widget asWidget()
  {
    // A new panel is built on every call, but getEditorWidget() may return a cached widget. GWT
    // then moves that widget out of the earlier panel.
    final VerticalPanel mainPanel = new VerticalPanel();
    mainPanel.add(getEditorWidget());
    // The remove button appears only if a filter is already active when the panel is built. It is
    // not added later when the filter becomes active.
    mainPanel.add(new FilterEditorButtonPanel(showApplyButton, isActive(), new FilterEditorButtonPanel.Delegate()
      {
        @Override
        public void onApplyFilter()
        {
          handleChangeOfEditorView();
        }

        @Override
        public void onRemoveFilter()
        {
          clear(true);
        }
      }));
    return mainPanel;
  }

  /**
   * Returns the {@link Delegate}.
   * 
   * @return Returns the {@link Delegate}.
   */
  public Delegate getDelegate()
  {
    return delegate;
  }

  /**
   * Sets the {@link Delegate}.
   * 
   * @param delegate
   *          the {@link Delegate} to set.
   * @throws IllegalArgumentException
   *           if {@link #delegate} has already been set.
   */
  public final void setDelegate(Delegate delegate)
  {
    // A second call throws even if it passes the same delegate.
    if (this.delegate != null) { throw new IllegalArgumentException("delegate has already been set"); }
    this.delegate = delegate;
  }

  /**
   * Returns the {@link FilterModel} of {@link #filterModel}. If
   * {@link #filterModel} is null it returns a default {@link FilterModel}.
   * 
   * @return the current {@link FilterModel}
   */
  public FilterModel getFilterModel()
  {
    return getModel();
  }

  /**
   * Returns the {@link #filterModel} if {@link #filterModel} is null it sets an
   * use the default model.
   * 
   * @return the {@link #filterModel}
   */
  public synchronized M getModel()
  {
    // A default model is created lazily, and later calls return that same instance.
    if (filterModel == null) filterModel = getDefaultModel();
    return filterModel;
  }

  /**
   * Sets the model and updates the view.
   * 
   * @param filterModel
   * @see #setModel(FilterModel, boolean)
   */
  public void setModel(M filterModel)
  {
    setModel(filterModel, true);
  }

  /**
   * Sets the model and update at first the view with
   * {@link #fireModelChanged(boolean)}
   * 
   * @param filterModel
   *          the {@link FilterModel} to set on.
   * @param fireDelegate
   *          informs the {@link Delegate}.
   */
  protected void setModel(M filterModel, boolean fireDelegate)
  {
    this.filterModel = filterModel;
    // With fireDelegate set, the delegate is notified even when the new model is the one already
    // held.
    fireModelChanged(fireDelegate);
  }

  /**
   * Returns the default {@link FilterModel}.
   * 
   * @return Returns the default {@link FilterModel}.
   */
  public abstract M getDefaultModel();

  /**
   * Sets the data of {@link #filterModel} by a {@link String}. If the model is
   * null it set first a default model. After that
   * {@link #fireModelChanged(boolean)} is called automatically.
   * 
   * @param dataStr
   *          the data to set.
   * @param fireDelegate
   *          informs the {@link Delegate}.
   */
  public void setModelDataString(String dataStr, boolean fireDelegate)
  {
    // A default model is created first so that the string always has a target.
    if (filterModel == null) filterModel = getDefaultModel();
    filterModel.setFilterDataString(dataStr);
    fireModelChanged(fireDelegate);
  }

  /**
   * Takes the filter data and set is on the UI.
   */
  public abstract void resetEditorViewByModel();

  /**
   * Takes the data from view and sets it on the model.
   */
  public abstract void setModelDataByEditorView(M m);

  /**
   * Takes the data from view into the model and informs the {@link Delegate}.
   */
  public void handleChangeOfEditorView()
  {
    // A default model is created first so the view data has somewhere to go.
    if (filterModel == null) filterModel = getDefaultModel();
    setModelDataByEditorView(filterModel);
    fireDelegate();
  }

  /**
   * Resets the data of {@link FilterEditor} by the model data and fire the
   * {@link Delegate} if necessary.
   * 
   * @param fireDelegate
   *          informs the {@link Delegate}.
   */
  public void fireModelChanged(boolean fireDelegate)
  {
    // The view is reset before the delegate hears about it, so a delegate that reads the editor
    // sees the new state.
    resetEditorViewByModel();
    if (fireDelegate) fireDelegate();
  }

  /**
   * Informs the delegate a filter data change occurred.
   */
  private void fireDelegate()
  {
    if (delegate != null) delegate.onFilterChanged();
  }

  /**
   * Returns if the filter model is set and has active filter rules.
   * 
   * @return true if filter is active else false.
   */
  public boolean isActive()
  {
    // This does not create a default model, so an editor that was never used stays inactive.
    return filterModel != null && filterModel.isActive();
  }

  /**
   * Removes the filter and informs the {@link Delegate} eventually.
   * 
   * @param fireDelegate
   *          true is {@link Delegate} should inform.
   */
  public void clear(boolean fireDelegate)
  {
    // getFilterModel() creates the default model if none exists, so clearing an unused editor
    // still leaves a model behind.
    getFilterModel().clear();
    resetEditorViewByModel();
    if (fireDelegate) fireDelegate();
  }

  /**
   * interface to handle change of filter data.
   */
  @Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
  public interface Delegate
  {
    void onFilterChanged();
  }

}
