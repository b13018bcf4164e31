/*
 * Lets the user filter numbers either by one exact value or by a from/to range, using three text
 * boxes in a grid that getEditorWidget builds on first call. Key-up handlers on each box flag
 * invalid input through the subclass's isValid and enable or disable the other mode's boxes, so
 * only one mode is editable at a time. setModelDataByEditorView writes the typed text into the
 * model, storing an exact value as equal min and max. resetEditorViewByModel reads the model back,
 * choosing the mode by whether min equals max, and both methods return early until the grid
 * exists.
 */
package de.lanritro.portal.base.client.menutable.filter.editors;

import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.NumberFilterModel;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * @See {@link DecimalFilterEditor} for details on handling input. 
 * 
 *
 * @param <T> Type of number do be handled, must be {@link Number} compatible.    
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public abstract class NumberFilterEditor<T extends Number & Comparable<T>> extends FilterEditor<NumberFilterModel<T>, T>
{
  /**
   * Grid row indices that double as the mode codes returned by determineMode; EMPTY is only a mode
   * and never a row, and the to box sits on row MIN_MAX + 1.
   */
  private static final int MIN_MAX = 1;
  private static final int EQUALS = 0;
  private static final int EMPTY = -1;
  
  private static final BaseComponentsResource RESOURCES = BaseComponentsStuff.RESOURCE;
  private static final BaseComponentsConstants CONSTANTS = BaseComponentsStuff.CONSTANTS;

  private Grid layoutGrid;
  private TextBox equalsTextBox;
  private TextBox minTextBox;
  private TextBox maxTextBox;

  /**
   * Constructor using default model.
   */
  public NumberFilterEditor()
  {
    this(null);
  }

  /** Constructor to be used to instantiate with specific model.
   *
   * @param filterModel the model to use.
   */
  public NumberFilterEditor(NumberFilterModel<T> filterModel)
  {
    super(filterModel);
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#getEditorWidget()
   */
  @Override
  public Widget getEditorWidget()
  {
    if (layoutGrid == null)
    {
      // Three rows by two columns: a label in column 0 and its text box in column 1 for the
      // equals, from and to rows.
      layoutGrid = new Grid(3, 2);
      addEquals();
      addMin();
      addMax();
    }

    return layoutGrid;
  }

  @Override
  public IsWidget getInfoWidget()
  {
    String html = null;
    Number min = getModel().getMin();
    Number max = getModel().getMax();
    
    html = "<table>";
    // Equal min and max means an exact-value filter, shown as one row; a null max never equals a
    // non-null min, so min 3 with max null falls through and shows only the from row.
    if (min != null && min.equals(max))
    {
      html += getInfoRow(CONSTANTS.equals(), min);
    }
    else
    {
      if (min != null)
      {
        html += getInfoRow(CONSTANTS.from(), min);
      }
      
      if (max != null)
      {
        html += getInfoRow(CONSTANTS.to(), max);
      }
    }
    html += "</table>";
    
    return new HTML(html);
  }

  private String getInfoRow(String label, Number value)
  {
    return "<tr><td>" + label + "</td><td>" + value.toString() + "</td></tr>";
  }
  
  private void addEquals()
  {
    layoutGrid.setWidget(EQUALS, 0, new Label(CONSTANTS.equals()));
    equalsTextBox = new TextBox();
    equalsTextBox.addKeyUpHandler(new KeyUpHandler()
    {
      @Override
      public void onKeyUp(KeyUpEvent event)
      {
        // Typing an exact value locks both range boxes, and clearing it unlocks them again.
        checkInput(equalsTextBox);
        if (equalsTextBox.getText() == null || equalsTextBox.getText().isEmpty())
        {
          minTextBox.setEnabled(true);
          maxTextBox.setEnabled(true);
        }
        else
        {
          minTextBox.setEnabled(false);
          maxTextBox.setEnabled(false);
        }
      }
    });
    layoutGrid.setWidget(EQUALS, 1, equalsTextBox);
  }

  private void addMin()
  {
    layoutGrid.setWidget(MIN_MAX, 0, new Label(CONSTANTS.from()));
    minTextBox = new TextBox();
    minTextBox.addKeyUpHandler(new KeyUpHandler()
    {
      @Override
      public void onKeyUp(KeyUpEvent event)
      {
        checkInput(minTextBox);
        // The equals box is enabled only while both range boxes are empty, so min empty with max
        // "10" keeps it disabled.
        if (minTextBox.getText() == null || minTextBox.getText().isEmpty())
        {
          if (maxTextBox.getText() == null || maxTextBox.getText().isEmpty())
          {
            equalsTextBox.setEnabled(true);
          }
          else
          {
            equalsTextBox.setEnabled(false);
          }
        }
        else
        {
          equalsTextBox.setEnabled(false);
        }
      }
    });
    layoutGrid.setWidget(MIN_MAX, 1, minTextBox);
  }

  private void addMax()
  {
    layoutGrid.setWidget(MIN_MAX + 1, 0, new Label(CONSTANTS.to()));
    maxTextBox = new TextBox();
    maxTextBox.addKeyUpHandler(new KeyUpHandler()
    {
      @Override
      public void onKeyUp(KeyUpEvent event)
      {
        checkInput(maxTextBox);
        // Same test, in the same order, as the from box's handler, so both handlers leave the
        // equals box in the same state.
        if (minTextBox.getText() == null || minTextBox.getText().isEmpty())
        {
          if (maxTextBox.getText() == null || maxTextBox.getText().isEmpty())
          {
            equalsTextBox.setEnabled(true);
          }
          else
          {
            equalsTextBox.setEnabled(false);
          }
        }
        else
        {
          equalsTextBox.setEnabled(false);
        }
      }
    });
    layoutGrid.setWidget(MIN_MAX + 1, 1, maxTextBox);
  }

  private void checkInput(TextBox textBox)
  {
    // Empty text is not an error, so clearing a box removes its error style; otherwise the style
    // follows isValid.
    if (textBox.getText() == null || textBox.getText().isEmpty())
    {
      changeErrorStyle(false, textBox);
    }
    else
    {
      changeErrorStyle(!isValid(textBox.getText()), textBox);
    }
  }

  private void setMax()
  {
    // Fills the to box from the model and locks the equals box, since the model holds a range.
    maxTextBox.setText(getModel().getMaxString());
    equalsTextBox.setEnabled(false);
  }

  private void setMin()
  {
    minTextBox.setText(getModel().getMinString());
    equalsTextBox.setEnabled(false);
  }

  private void setEquals()
  {
    equalsTextBox.setText(getModel().getEqualsString());
    minTextBox.setEnabled(false);
    maxTextBox.setEnabled(false);
  }

  @Override
  public void resetEditorViewByModel()
  {
    if (layoutGrid == null)
    {
      return;
    }

    resetErrorStyles();
    // determineMode is evaluated afresh for each check; at most one branch matches, and each one
    // clears all boxes before filling those of its mode.
    if (determineMode() == EQUALS)
    {
      reset();
      setEquals();
    }
    
    if (determineMode() == MIN_MAX)
    {
      reset();
      setMin();
      setMax();
    }

    if (determineMode() == EMPTY)
    {
      reset();
    }
  }

  private void reset()
  {
    resetErrorStyles();
    equalsTextBox.setText(null);
    equalsTextBox.setEnabled(true);
    minTextBox.setText(null);
    minTextBox.setEnabled(true);
    maxTextBox.setText(null);
    maxTextBox.setEnabled(true);
  }

  private void resetErrorStyles()
  {
    changeErrorStyle(false, equalsTextBox, minTextBox, maxTextBox);
  }

  private int determineMode()
  {
    // A range is any non-null bound that differs from the other, e.g. min 3 with max null, or min
    // 3 with max 7; min 5 with max 5 falls to EQUALS, and both null to EMPTY.
    if ((getModel().getMax() != null && !getModel().getMax().equals(getModel().getMin()))
        || (getModel().getMin() != null && !getModel().getMin().equals(getModel().getMax())))
    {
      return MIN_MAX;
    }

    if (getModel().getMin() != null && getModel().getMax() != null
        && getModel().getMin().equals(getModel().getMax()))
    {
      return EQUALS;
    }

    return EMPTY;
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#setModelDataByEditorView(de.lanritro.portal.base.client.menutable.filter.models.NumberFilterModel)
   */
  @Override
  public void setModelDataByEditorView(NumberFilterModel<T> filterModel)
  {
    if (layoutGrid == null)
    {
      return;
    }
    
    if (filterModel == null)
    {
      return;
    }

    String equalsValue = equalsTextBox.getText();
    // An exact value wins: text in the equals box is written as both min and max, so "5" gives min
    // 5 and max 5, which determineMode later reads back as EQUALS.
    if (equalsValue == null || equalsValue.isEmpty())
    {
      setModelValues(filterModel, minTextBox.getText(), maxTextBox.getText());
    }
    else
    {
      setModelValues(filterModel, equalsValue, equalsValue);
    }
  }

  private void setModelValues(NumberFilterModel<T> filterModel, String min, String max)
  {
    // Each bound is parsed on its own; a NumberFormatException from setMinString or setMaxString
    // clears only that bound, so an invalid min next to a valid max still keeps the max.
    try
    {
      filterModel.setMinString(min);
    }
    catch (NumberFormatException e)
    {
      filterModel.setMinString(null);
    }
    try
    {
      filterModel.setMaxString(max);
    }
    catch (NumberFormatException e)
    {
      filterModel.setMaxString(null);
    }
  }

  private static void changeErrorStyle(boolean setError, TextBox... boxes)
  {
    for (TextBox box : boxes)
    {
      // The two-argument setStyleName adds the invalid-input style when setError is true and
      // removes it otherwise.
      box.setStyleName(RESOURCES.style().invalidInput(), setError);
    }
  }

  /** Applies the provided String value to the <code>filterModel</code>'s max field.
   *
   * @param max        the String input field representing the current input by the user
   * @param filterModel the new filter model
   */
  protected abstract void setMax(String max, NumberFilterModel<T> filterModel);
  
  /** Applies the provided String value to the <code>filterModel</code>'s min field.
   *
   * @param min        the String input field representing the current input by the user
   * @param filterModel the new filter model
   */
  protected abstract void setMin(String min, NumberFilterModel<T> filterModel);
  
  /** Validate the provided <code>input</code> field.
   *@param input the input to validate
   * 
   * @return <code>true</code> if <code>input</code> contains a number of the expected format.
   */
  protected abstract boolean isValid(String input);
}
