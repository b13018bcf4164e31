/*
 * Base vertical layout for the persistence dialog's content views. Subclasses add captioned
 * sections built by createCaptionPanel, then a right-aligned row of action buttons through
 * addButtonPanel. That row always ends with a cancel button whose clicks go to the injected cancel
 * handler. One spacing value of 10 pixels serves both as the panel's cell spacing and as each
 * button's side margins. Widgets appear in the order they are added, so subclasses call
 * addButtonPanel after their other content to keep the buttons at the bottom.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CaptionPanel;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.AbstractPersistenceDialog;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public abstract class ContentPanel extends VerticalPanel
{
  /**
   * Used as the panel's cell spacing and as the left and right margin of every button, so two
   * adjacent buttons end up 20 pixels apart.
   */
  private static final int SPACING_PIXELS = 10;

  private final BaseComponentsConstants constants;
  private final AbstractPersistenceDialog.CancelHandler cancelHandler;

  public ContentPanel(BaseComponentsConstants constants, AbstractPersistenceDialog.CancelHandler cancelHandler)
  {
    this.constants = constants;
    this.cancelHandler = cancelHandler;

    setSpacing(SPACING_PIXELS);
  }

  protected BaseComponentsConstants getConstants()
  {
    return constants;
  }

  /**
   * Passed buttons keep their order and the cancel button always comes last; with no buttons only
   * cancel is shown. The cancel handler is called on each click, so it must be non-null by then.
   */
  protected void addButtonPanel(String cancelButtonLabel, Button... buttons)
  {
    final HorizontalPanel buttonPanelWrapper = new HorizontalPanel();
    buttonPanelWrapper.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
    buttonPanelWrapper.setSpacing(0);
    // Full width combined with right alignment pushes the inner flow panel to the right edge of
    // the dialog.
    buttonPanelWrapper.setWidth("100%");

    final FlowPanel buttonPanel = new FlowPanel();

    for (final Button button : buttons)
    {
      modifyButtonStyle(button);
      buttonPanel.add(button);
    }

    final Button cancelButton = new Button(cancelButtonLabel);
    modifyButtonStyle(cancelButton);
    buttonPanel.add(cancelButton);
    cancelButton.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event)
      {
        cancelHandler.onCancel();
      }
    });

    buttonPanelWrapper.add(buttonPanel);
    add(buttonPanelWrapper);
  }

  /**
   * Only builds and styles the panel; the caller fills it and adds it to the layout itself.
   */
  protected CaptionPanel createCaptionPanel(String label)
  {
    final CaptionPanel captionPanel = new CaptionPanel(label);

    final Style style = captionPanel.getElement().getStyle();
    style.setPadding(5, Style.Unit.PX);

    style.setBorderWidth(1, Style.Unit.PX);
    style.setBorderStyle(Style.BorderStyle.SOLID);
    style.setBorderColor("#ddd");

    return captionPanel;
  }

  /**
   * A FlowPanel has no spacing setting, so the gap between buttons comes from these margins alone.
   */
  private void modifyButtonStyle(Button button)
  {
    button.getElement().getStyle().setMarginRight(SPACING_PIXELS, Style.Unit.PX);
    button.getElement().getStyle().setMarginLeft(SPACING_PIXELS, Style.Unit.PX);
  }
}
