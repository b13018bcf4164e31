/*
 * Waiting view of the persistence dialog: a fixed-size captioned box that holds a loading
 * indicator filling it, followed by a button row. No action buttons are passed, so that row holds
 * only the button labelled with the hide text. That button invokes the cancel handler.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels;

import com.google.gwt.user.client.ui.CaptionPanel;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.AbstractPersistenceDialog;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.loadingindicator.LoadingIndicatorPanel;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public class LoadingPanel extends ContentPanel
{
  private static final String LOADING_WIDTH = "400px";
  private static final String LOADING_HEIGHT = "150px";

  public LoadingPanel(BaseComponentsConstants constants, AbstractPersistenceDialog.CancelHandler cancelHandler)
  {
    super(constants, cancelHandler);

    final CaptionPanel waitPanel = createCaptionPanel(getConstants().waitForPersistenceResponse());

    final LoadingIndicatorPanel indicatorPanel = new LoadingIndicatorPanel("100%", "100%");
    waitPanel.add(indicatorPanel);

    // The indicator is sized at 100% in both directions, so these two values determine its actual
    // size.
    waitPanel.setHeight(LOADING_HEIGHT);
    waitPanel.setWidth(LOADING_WIDTH);

    add(waitPanel);
    addButtonPanel(getConstants().hidePersistenceDialog());
  }
}
