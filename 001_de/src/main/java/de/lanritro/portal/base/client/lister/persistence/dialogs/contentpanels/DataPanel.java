/*
 * Dialog content for choosing a stored data entry by name. init rebuilds the panel from an
 * optional name widget, a list of existing names and the given buttons, and getDataName reads the
 * chosen name back. When a name widget is present it is the source of the name, and each list
 * selection is copied into it; without one, the list selection itself is the name. Selection
 * changes and double clicks in the list are forwarded to an optional NameListHandler. init must
 * run before updateNameList or any list event, because the list box is only created there.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.DoubleClickEvent;
import com.google.gwt.event.dom.client.DoubleClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CaptionPanel;
import com.google.gwt.user.client.ui.ListBox;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.AbstractPersistenceDialog;
import de.lanritro.portal.base.client.lister.persistence.dialogs.DataNameWidget;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;

import java.util.Collections;
import java.util.List;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public class DataPanel extends ContentPanel implements ChangeHandler, DoubleClickHandler
{
  /**
   * Showing several rows at once makes the list box render as a scrolling list rather than a
   * drop-down.
   */
  private static final int VISIBLE_LIST_ITEMS = 8;
  public final static String NAME_WIDGET_WIDTH = "400px";
  /**
   * Kept six pixels wider than NAME_WIDGET_WIDTH; the list box also gets 2 pixels of padding on
   * each side.
   */
  protected final static String NAME_LIST_WIDTH = "406px";

  private ListBox dataNameList;
  private DataNameWidget dataNameWidget;
  private NameListHandler nameListHandler;

  public DataPanel(BaseComponentsConstants constants, AbstractPersistenceDialog.CancelHandler cancelHandler)
  {
    super(constants, cancelHandler);
  }

  public void setNameListHandler(NameListHandler nameListHandler)
  {
    this.nameListHandler = nameListHandler;
  }

  /**
   * clear() removes any earlier content, so calling init again replaces the whole layout and
   * creates a fresh list box. A null widget is allowed and switches getDataName to reading the
   * list selection.
   */
  public void init(DataNameWidget dataNameWid, Button... buttons)
  {
    clear();
    addDataNameWidget(dataNameWid);
    addListPanel();
    addButtonPanel(getConstants().cancelPersistenceDialog(), buttons);
  }

  /**
   * Sorts the passed list in place, so the caller's list is reordered and must be modifiable.
   * Previous items and any selection are discarded.
   */
  public void updateNameList(List<String> names)
  {
    dataNameList.clear();

    Collections.sort(names);

    for (final String name : names)
    {
      dataNameList.addItem(name);
    }
  }

  private void addDataNameWidget(DataNameWidget dataNameWid)
  {
    this.dataNameWidget = dataNameWid;

    if (dataNameWid != null)
    {
      final CaptionPanel dataNamePanel = createCaptionPanel(dataNameWid.getCaption());
      dataNamePanel.add(dataNameWid);
      add(dataNamePanel);
    }
  }

  private void addListPanel()
  {
    final CaptionPanel listPanel = createCaptionPanel(getConstants().persistenceDataNameListLabel());

    dataNameList = new ListBox();
    dataNameList.setWidth(NAME_LIST_WIDTH);

    final Style style = dataNameList.getElement().getStyle();
    style.setPadding(2, Style.Unit.PX);

    dataNameList.setVisibleItemCount(VISIBLE_LIST_ITEMS);
    dataNameList.addChangeHandler(this);
    dataNameList.addDoubleClickHandler(this);
    listPanel.add(dataNameList);

    add(listPanel);
  }

  /**
   * Empty strings are reported as null, so callers need only a null check. For example, a widget
   * holding "" and a list with no selection both yield null.
   */
  public String getDataName()
  {
    String name = null;
    if (dataNameWidget != null)
    {
      name = dataNameWidget.getDataName();
    }
    else
    {
      name = getSelectedValueOfDataNameList();
    }

    if (name != null && !name.isEmpty())
    {
      return name;
    }

    return null;
  }

  /**
   * getSelectedIndex returns -1 when nothing is selected, which maps to null here.
   */
  private String getSelectedValueOfDataNameList()
  {
    final int index = dataNameList.getSelectedIndex();
    if (index >= 0)
    {
      return dataNameList.getItemText(index);
    }

    return null;
  }

  /**
   * The widget is updated before the handler is notified, so a handler calling getDataName already
   * sees the newly selected name.
   */
  @Override
  public final void onChange(final ChangeEvent event)
  {
    if (dataNameList.equals(event.getSource()))
    {
      if (dataNameWidget != null)
      {
        dataNameWidget.setDataName(getSelectedValueOfDataNameList());
      }
      if (nameListHandler != null)
      {
        nameListHandler.onListSelectionChanged();
      }
    }
  }

  @Override
  public final void onDoubleClick(final DoubleClickEvent event)
  {
    if (nameListHandler != null && dataNameList.equals(event.getSource()))
    {
      nameListHandler.onNameListDoubleClicked();
    }
  }
}
