/*
 * Filters by a single free-text value typed into one text box. The inner panel holds the box and
 * forwards its key-up events to the editor, which calls handleChangeOfEditorView on Enter, as it
 * does on any click. setModelDataByEditorView copies the box's text into the model, and
 * resetEditorViewByModel copies the model's value back into the box.
 */
package de.lanritro.portal.base.client.menutable.filter.editors;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.StringFilterModel;
import de.lanritro.portal.base.client.util.HTMLHelper;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class StringFilterEditor extends FilterEditor<StringFilterModel, String> implements ClickHandler, KeyUpHandler
{
  private StringFilterEditorWidget editorWidget;

  public StringFilterEditor(String buttonLabel)
  {
    this(buttonLabel, null);
    editorWidget = new StringFilterEditorWidget(buttonLabel);
  }

  public StringFilterEditor(String buttonLabel, StringFilterModel filterModel)
  {
    super(filterModel);
    editorWidget = new StringFilterEditorWidget(buttonLabel);
  }

  @Override
  public Widget getEditorWidget()
  {
    return editorWidget;
  }

  @Override
  public IsWidget getInfoWidget()
  {
    String value = getModel().getValue();
    // The model value goes through HTMLHelper.toSafeHtml before it is placed in the HTML widget,
    // instead of being inserted as raw markup.
    return new HTML(HTMLHelper.toSafeHtml(value));
  }

  @Override
  public StringFilterModel getDefaultModel()
  {
    return new StringFilterModel();
  }

  @Override
  public void setModelDataByEditorView(StringFilterModel filterModel)
  {
    if (filterModel == null)
    {
      return;
    }

    // A null target model is ignored; otherwise the box's current text replaces the model's value.
    filterModel.setValue(editorWidget.getTextValue());
  }

  @Override
  public void resetEditorViewByModel()
  {
    if (editorWidget != null)
    {
      editorWidget.setTextValue(getModel().getValue());
    }
  }

  @Override
  public void onClick(ClickEvent event)
  {
    handleChangeOfEditorView();
  }

  @Override
  public void onKeyUp(KeyUpEvent event)
  {
    // Compares the native key code of the released key, so only Enter applies the filter and every
    // other key just edits the text.
    int pressedKey = event.getNativeKeyCode();
    if (pressedKey == KeyCodes.KEY_ENTER)
    {
      handleChangeOfEditorView();
    }
  }

  @Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
  class StringFilterEditorWidget extends VerticalPanel
  {
    private final TextBox textBox = new TextBox();

    public StringFilterEditorWidget(String buttonLabel)
    {
      textBox.addKeyUpHandler(StringFilterEditor.this);
      add(textBox);
    }

    @Override
    protected void onLoad()
    {
      super.onLoad();
      // Focus is requested in a deferred command, so it runs only after the current event
      // handling, including the attach, has finished.
      Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand()
      {

        @Override
        public void execute()
        {
          textBox.setFocus(true);
        }
      });
    }

    public String getTextValue()
    {
      return textBox.getValue();
    }

    public void setTextValue(String value)
    {
      textBox.setValue(value);
    }
  }
}
