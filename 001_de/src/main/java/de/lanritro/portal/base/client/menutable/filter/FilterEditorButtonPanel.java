package de.lanritro.portal.base.client.menutable.filter;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;

import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * The non public Class {@link FilterEditorButtonPanel} is working as
 * {@link FlowPanel}, to add to the current {@link FilterEditor}. This Class add
 * by demands one {@link Button} to apply the current filter settings and one {@link Button} to remove the current filter settings.
 */
@SuppressWarnings("javadoc")
class FilterEditorButtonPanel extends FlowPanel implements ClickHandler
{

  private final BaseComponentsConstants  constants = BaseComponentsStuff.CONSTANTS;

  private final BaseComponentsResource resources = BaseComponentsStuff.RESOURCE;

  private final Button                   applyButton;

  private final Button                   removeButton;

  private final Delegate                 delegate;

  /**
   * @param showApplyButton
   * @param showRemoveButton
   * @param delegate
   */
  public FilterEditorButtonPanel(boolean showApplyButton, boolean showRemoveButton, Delegate delegate)
  {
    this.delegate = delegate;
    // A button that was not requested stays null. In that case event.getSource().equals(null) is
    // false, so it never matches in onClick.
    applyButton = showApplyButton ? createApplyButton() : null;
    // Apply is created and added before remove, so it always appears first in the panel.
    removeButton = showRemoveButton ? createRemoveButton() : null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.google.gwt.event.dom.client.ClickHandler#onClick(com.google.gwt.event
   * .dom.client.ClickEvent)
   */
  @Override
  public void onClick(ClickEvent event)
  {
    // Both buttons share this panel as their click handler, so the event source decides which
    // delegate method runs.
    if (event.getSource().equals(applyButton))
    {
      delegate.onApplyFilter();

    } else if (event.getSource().equals(removeButton))
    {
      delegate.onRemoveFilter();
    }
  }

  /**
   * Creates the apply filter Button
   * 
   * @return the created Button Widget
   */
  private Button createApplyButton()
  {
    return createButton(constants.applyFilter(), resources.style().applyFilterButton());
  }

  /**
   * Creates the remove filter Button
   * 
   * @return the created Button Widget
   */
  private Button createRemoveButton()
  {
    return createButton(constants.removeFilter(), resources.style().applyFilterButton());
  }

  /**
   * Creates the Button Widget and adds it to the {@link FilterEditorButtonPanel}.
   * @param title the text of the created Button
   * @param cssClassName css ClassName of the created Button
   * @return the created Button Widget
   */
  private Button createButton(String title, String cssClassName)
  {
    Button button = new Button(title);
    button.addStyleName(cssClassName);
    // The panel itself handles clicks for every button it creates.
    button.addClickHandler(this);
    add(button);
    return button;
  }

  /**
   * Interface for behavior of the {@link FilterEditorButtonPanel}
   */
  static interface Delegate
  {
    /**
     * If set behaves this method how the apply filter Button works.
     */
    void onApplyFilter();
    /**
     * If set behaves this method how the remove filter Button works.
     */
    void onRemoveFilter();
  }
}
