package de.lanritro.portal.base.client.menutable.filter.editors;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RadioButton;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.BooleanFilterModel;

/**
 * Class which creates a filter by {@link Boolean Boolean Values}.
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class BooleanFilterEditor extends FilterEditor<BooleanFilterModel, Boolean> implements ValueChangeHandler<Boolean>
{
  private VerticalPanel panel;
  private RadioButton radioButtonTrue, radioButtonFalse;
  private final String labelForTrue, labelForFalse;
  
  /**
   * Create a filter for {@link Boolean} by two {@link RadioButton RadioButtons}.
   * @param labelForTrue Description for the {@link RadioButton} that represents the {@link Boolean} 'true'. 
   * @param labelForFalse Description for the {@link RadioButton} that represents the {@link Boolean} 'false'. 
   */
  public BooleanFilterEditor(String labelForTrue, String labelForFalse)
  {
    this(labelForTrue, labelForFalse, null);
  }

  /**
   * Create a filter for {@link Boolean} by two {@link RadioButton RadioButtons}.
   * @param labelForTrue Description for the {@link RadioButton} that represents the {@link Boolean} 'true'. 
   * @param labelForFalse Description for the {@link RadioButton} that represents the {@link Boolean} 'false'. 
   * @param filterModel the default {@link BooleanFilterModel}.
   */
  public BooleanFilterEditor(String labelForTrue, String labelForFalse, BooleanFilterModel filterModel)
  {
    // There is no apply button, because every radio change applies the filter at once through
    // onValueChange. A null model is replaced by a default on first use.
    super(filterModel,false);
    this.labelForTrue = labelForTrue;
    this.labelForFalse = labelForFalse;
  }

  @Override
  public Widget getEditorWidget()
  {
    // The widgets are built once and reused. Until this first call, panel is null and the reset
    // and read methods do nothing.
    if(panel == null)
    {
      panel = new VerticalPanel();
      // Adding hashCode() gives this editor its own radio group, so its buttons don't deselect
      // those of another boolean filter on the page.
      String groupName = "menuTableColumnMenu_BooleanFilter_"+hashCode();
      radioButtonTrue = new RadioButton(groupName, labelForTrue);
      radioButtonFalse = new RadioButton(groupName, labelForFalse);
      radioButtonTrue.addValueChangeHandler(this);
      radioButtonFalse.addValueChangeHandler(this);
      panel.add(radioButtonTrue);
      panel.add(radioButtonFalse);
    }
    return panel;
  }

  @Override
  public IsWidget getInfoWidget()
  {
    return new HTML(getModel().getValue() ? labelForTrue : labelForFalse);
  }

  @Override
  public BooleanFilterModel getDefaultModel()
  {
    return new BooleanFilterModel();
  }

  @Override
  public void resetEditorViewByModel()
  {
    // This is also called from the super constructor, before the panel exists.
    if(panel == null) return;
    // Both buttons are cleared first, then at most one is selected. Passing false suppresses
    // value-change events, so a reset does not trigger handleChangeOfEditorView().
    radioButtonTrue.setValue(false, false);
    radioButtonFalse.setValue(false, false);
    BooleanFilterModel model = getModel();
    if(model != null && model.isActive())
    {
      if(model.getValue()) radioButtonTrue.setValue(true, false);
      else radioButtonFalse.setValue(true, false);
    }
  }

  @Override
  public void setModelDataByEditorView(BooleanFilterModel filterModel)
  {
    if(panel == null || filterModel == null) return;
    // If neither button is selected, the model gets null, meaning no value is chosen.
    if(radioButtonTrue.getValue()) filterModel.setValue(true);
    else if(radioButtonFalse.getValue()) filterModel.setValue(false);
    else filterModel.setValue(null);
  }

  @Override
  public void onValueChange(ValueChangeEvent<Boolean> event)
  {
    // Each selection change writes the view into the model and notifies the delegate immediately.
    handleChangeOfEditorView();
  }
}
