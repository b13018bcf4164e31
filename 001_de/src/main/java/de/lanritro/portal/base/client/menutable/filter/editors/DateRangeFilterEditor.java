package de.lanritro.portal.base.client.menutable.filter.editors;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.StackLayoutPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.user.datepicker.client.DateBox;
import com.google.gwt.user.datepicker.client.DatePicker;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.DateRangeFilterModel;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

import java.util.Date;

/** Date selection control offering options for range or single value selection.
 * <p>
 * The user may select to filter either a range of dates or just one date.
 * The former is controlled by two {@link DatePicker}s of which the first one represents the minimum date 
 * and the second one the maximum date. In addition a {@link TextBox} below each 
 * {@link DatePicker} displays the current date according to it's date format.
 * </p>
 * <p>
 * The <code>DateRangeFilterEditor</code> is using an {@link StackLayoutPanel} to arrange the UI 
 * elements <code>DatePicker</code> and <code>TextBox</code>. Two tabs are available; one to select
 * a range of two dates, the second one to select to filter for a single date.
 * </p>
 * 
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class DateRangeFilterEditor extends FilterEditor<DateRangeFilterModel, Date> implements KeyPressHandler
{
  /**
   * Stack panel indices follow the order the panels are added in addStackPanel: the range panel is
   * added first (0) and the single-date panel second (1). Reordering those calls breaks
   * setModelDataByEditorView.
   */
  private static final int AT_PANEL_IDX = 1;
  private static final int FROM_TO_PANEL_IDX = 0;
  /**
   * Header height is measured in EM, because the stack panel is created with Style.Unit.EM.
   */
  private static final double STACKPANEL_HEADER_SIZE = 2.0;
  
  /** {@link BaseComponentsResource} singleton */
  private final BaseComponentsResource resources = BaseComponentsStuff.RESOURCE;
  private final BaseComponentsConstants constants = BaseComponentsStuff.CONSTANTS;

  private static final String STACK_PANEL_WIDTH = "28em";
  private static final String STACK_PANEL_HEIGHT = "21em";
  private static final String TEXT_BOX_WIDTH = "11em";
  
  private VerticalPanel panel;
  private StackLayoutPanel stackPanel;
  private DatePicker minDatePicker;
  private LwDateBox minDateBox;
  private DatePicker maxDatePicker;
  private LwDateBox maxDateBox;
  private DatePicker equalsDatePicker;
  private LwDateBox equalsDateBox;
  private final DateBox.DefaultFormat format;

  /** Constructor using default model.
   * <p>
   * The <code>PredefinedFormat</code> is used to parse the new model's min and max fields depending on input by the user.
   * </p>
   *
   * @param format the <code>PredefinedFormat</code> for date parsing
   */
  public DateRangeFilterEditor(DateTimeFormat.PredefinedFormat format)
  {
    this(format, null);
  }
  
  /** Constructor to be used to instantiate with specific model.
   * <p>
   * The <code>PredefinedFormat</code> is used to parse the new model's min and max fields depending on input by the user.
   * </p>
   *
   * @param format the <code>PredefinedFormat</code> for date parsing
   * @param filterModel the model to use
   */
  public DateRangeFilterEditor(DateTimeFormat.PredefinedFormat format, DateRangeFilterModel filterModel)
  {
    super(filterModel);
    // One format object is shared by all three date boxes and by the info rows, so the typed,
    // displayed and summarised dates all use the same pattern.
    this.format = new DateBox.DefaultFormat(DateTimeFormat.getFormat(format));
    initialize();
  }

  private void initialize()
  {
    // Guards against building the widgets twice. The other methods return early while stackPanel
    // is null.
    if (stackPanel == null)
    {
      panel = new VerticalPanel();
      addStackPanel();
    }
  }


  /**
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#getEditorWidget()
   */
  @Override
  public Widget getEditorWidget()
  {
    return panel;
  }


  @Override
  public IsWidget getInfoWidget()
  {
    String html = null;
    DateRangeFilterModel model = getModel();
    html = "<table>";
    // In single mode only the start date is shown, under the "at" label. Range dates are listed
    // only when the model is active, and each bound only if it is set.
    if (model.isSingleMode())
    {
      html += getInfoRow(constants.at(), model.getStartDate());
    }
    else if (model.isActive())
    {
      if (model.getStartDate() != null)
      {
        html += getInfoRow(constants.from(), model.getStartDate());
      }
      
      if (model.getEndDate() != null)
      {
        html += getInfoRow(constants.to(), model.getEndDate());
      }
    }
    html += "</table>";
    
    return new HTML(html);
  }

  private String getInfoRow(String label, Date value)
  {
    return "<tr><td>" + label + "</td><td style=\"vertical-align:middle;\">" + format.getDateTimeFormat().format(value) + "</td></tr>";
  }
  
  private void addStackPanel()
  {
    stackPanel = new StackLayoutPanel(Style.Unit.EM);
    stackPanel.setWidth(STACK_PANEL_WIDTH);
    stackPanel.setHeight(STACK_PANEL_HEIGHT);
    // Must run before addEqualsDatePicker so that the range panel gets FROM_TO_PANEL_IDX and the
    // single-date panel gets AT_PANEL_IDX.
    addRangeDatePicker();
    addEqualsDatePicker();
    
    panel.add(stackPanel);
  }

  /** Add {@link DatePicker} and {@link TextBox} to select a date to filter for.
   */
  private void addEqualsDatePicker()
  {
    VerticalPanel equalsPanel = new VerticalPanel();
    equalsPanel.setWidth("100%");
    equalsDatePicker = new DatePicker();
    equalsDatePicker.addValueChangeHandler(new ValueChangeHandler<Date>()
    {
      @Override
      public void onValueChange(ValueChangeEvent<Date> event)
      {
        // setValue without the event flag updates the text without firing the box's handlers. The
        // picker's EqualsValueChangeHandler below still clears the range.
        equalsDateBox.setValue(event.getValue());
      }
    });
    equalsDatePicker.addValueChangeHandler(new EqualsValueChangeHandler());
    equalsPanel.add(equalsDatePicker);
    
    equalsDateBox = new LwDateBox();
    equalsDateBox.setFormat(format);
    equalsDateBox.setWidth(TEXT_BOX_WIDTH);
    equalsDateBox.getTextBox().addKeyPressHandler(this);
    equalsDateBox.addValueChangeHandler(new EqualsValueChangeHandler());
    equalsPanel.add(equalsDateBox);

    stackPanel.add(equalsPanel, constants.at(), STACKPANEL_HEADER_SIZE);
  }

  /** Add two {@link DatePicker}s and two {@link TextBox}es to select a date range to filter for.
   */
  private void addRangeDatePicker()
  {
    HorizontalPanel hp = new HorizontalPanel();
    hp.setWidth("100%");
    addMinDatePicker(hp);
    addMaxDatePicker(hp);
    stackPanel.add(hp, constants.from() + " | " + constants.to(), STACKPANEL_HEADER_SIZE);
  }

  private void addMaxDatePicker(HorizontalPanel hp)
  {
    VerticalPanel maxPanel = new VerticalPanel();
    maxDatePicker = new DatePicker();
    maxDatePicker.addValueChangeHandler(new ValueChangeHandler<Date>()
    {
      @Override
      public void onValueChange(ValueChangeEvent<Date> event)
      {
        // Passing true fires the box's own ValueChangeEvent, so its MinMaxValueChangeHandler runs
        // as well as the picker's.
        maxDateBox.setValue(event.getValue(), true);
      }
    });
    maxDatePicker.addValueChangeHandler(new MinMaxValueChangeHandler());
    maxPanel.add(maxDatePicker);
    maxDateBox = new LwDateBox();
    maxDateBox.setFormat(format);
    maxDateBox.setWidth(TEXT_BOX_WIDTH);
    maxDateBox.getTextBox().addKeyPressHandler(this);
    maxDateBox.addValueChangeHandler(new MinMaxValueChangeHandler());
    maxPanel.add(maxDateBox);
    hp.add(maxPanel);
  }

  private void addMinDatePicker(HorizontalPanel hp)
  {
    VerticalPanel minPanel = new VerticalPanel();
    minDatePicker = new DatePicker();
    minDatePicker.addValueChangeHandler(new ValueChangeHandler<Date>()
    {
      @Override
      public void onValueChange(ValueChangeEvent<Date> event)
      {
        // Updates the text without firing the box's handlers. The picker's
        // MinMaxValueChangeHandler clears the single date.
        minDateBox.setValue(event.getValue());
      }
    });
    minDatePicker.addValueChangeHandler(new MinMaxValueChangeHandler());
    minPanel.add(minDatePicker);
    minDateBox = new LwDateBox();
    minDateBox.setFormat(format);
    minDateBox.setWidth(TEXT_BOX_WIDTH);
    minDateBox.getTextBox().addKeyPressHandler(this);
    minDateBox.addValueChangeHandler(new MinMaxValueChangeHandler());
    minPanel.add(minDateBox);
    minPanel.setStyleName(resources.style().dateFilterMarginRight());
    hp.add(minPanel);
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#getDefaultModel()
   */
  @Override
  public DateRangeFilterModel getDefaultModel()
  {
    return new DateRangeFilterModel();
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#setModelDataByEditorView(de.lanritro.portal.base.client.menutable.filter.models.DateRangeFilterModel)
   */
  @Override
  public void setModelDataByEditorView(DateRangeFilterModel filterModel)
  {
    if (stackPanel == null)
    {
      return;
    }
    
    if (filterModel == null)
    {
      return;
    }

    // Only the visible tab is copied into the model. Model fields belonging to the other tab are
    // left as they were.
    if (stackPanel.getVisibleIndex() == FROM_TO_PANEL_IDX)
    {
      filterModel.setStartDate(minDateBox.getValue());
      filterModel.setEndDate(maxDateBox.getValue());
    }

    if (stackPanel.getVisibleIndex() == AT_PANEL_IDX)
    {
      filterModel.setEqualsDate(equalsDateBox.getValue());
    }
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#resetEditorViewByModel()
   */
  @Override
  public void resetEditorViewByModel()
  {
    if (stackPanel == null)
    {
      return;
    }
    
    if (isActive())
    {
      setValues();
    }
    else
    {
      // Inactive filter: all six controls are emptied. These setValue calls fire no change events,
      // so the clearing handlers do not run.
      minDatePicker.setValue(null);
      minDateBox.setValue(null);
      maxDatePicker.setValue(null);
      maxDateBox.setValue(null);
      equalsDateBox.setValue(null);
      equalsDatePicker.setValue(null);
    }
  }

  private void setValues()
  {
    DateRangeFilterModel filterModel = getModel();
    if (filterModel.isSingleMode())
    {
      // A single date is read back from the model's start date.
      Date equalsDate = filterModel.getStartDate();
	    equalsDateBox.setValue(equalsDate);
	    equalsDatePicker.setValue(equalsDate);
      return;
    }

    Date startDate = filterModel.getStartDate();
    minDatePicker.setValue(startDate);
    minDateBox.setValue(startDate);
    
    Date endDate = filterModel.getEndDate();
    maxDatePicker.setValue(endDate);
    maxDateBox.setValue(endDate);
  }

	@Override
	public void onKeyPress(KeyPressEvent event)
	{
		// Enter applies the current editor state through handleChangeOfEditorView.
		if (event.getCharCode() == KeyCodes.KEY_ENTER)
      handleChangeOfEditorView();
	}
	
  /** Clears the range selection when the single date changes. */
  @Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
  private class EqualsValueChangeHandler implements ValueChangeHandler<Date>
  {
    /**
     * The boxes and pickers are cleared without firing events, so MinMaxValueChangeHandler is not
     * triggered in turn and the two handlers cannot bounce changes back and forth.
     */
    @Override
    public void onValueChange(ValueChangeEvent<Date> event)
    {
      minDateBox.setValue(null);
      minDatePicker.setValue(null);
      maxDateBox.setValue(null);
      maxDatePicker.setValue(null);
    }
  }

  /** Clears the single date selection when the range changes. */
  @Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
  private class MinMaxValueChangeHandler implements ValueChangeHandler<Date>
  {
    @Override
    public void onValueChange(ValueChangeEvent<Date> event)
    {
      // Clears without firing events, so EqualsValueChangeHandler is not triggered in turn.
      equalsDateBox.setValue(null);
      equalsDatePicker.setValue(null);
    }
  }
  
  /** Changed date box to influence show method of the picker. 
   * <p>
   * Showing the {@link DateBox}' date picker popup is overridden to do nothing.
   * </p>
   */
  private static class LwDateBox extends DateBox
  {
    /**
     * The popup is suppressed because a full DatePicker is already shown above each box.
     */
    @Override
    public void showDatePicker(){}
  }
}
