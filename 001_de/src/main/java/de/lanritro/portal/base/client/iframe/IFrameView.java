/*
 * Wraps a borderless frame in a panel, both sized to fill their container. setUri loads a URL; for
 * null it loads about:blank, the same page the frame starts with.
 */
package de.lanritro.portal.base.client.iframe;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;

/**
 * A frame filling a wrapper panel.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class IFrameView extends ViewImpl implements IFramePresenter.MyView
{
	private static final String	EMPTY_URI	= "about:blank";
	private static final String	FULL_SIZE	= "100%";

	private final FlowPanel		panel		= new FlowPanel();
	private final Frame			frame		= new Frame(EMPTY_URI);

	@Inject
	public IFrameView(BaseComponentsResource resources)
	{
		panel.addStyleName(resources.style().detailFrameWrapperPanel());
		panel.setSize(FULL_SIZE, FULL_SIZE);
		frame.addStyleName(resources.style().detailFrame());
		frame.setSize(FULL_SIZE, FULL_SIZE);
		frame.getElement().setAttribute("frameBorder", "0");
		panel.add(frame);
	}

	@Override
	public void setUri(String uri)
	{
		// Loading about:blank replaces whatever page an earlier URI left in the frame.
		frame.setUrl(uri != null ? uri : EMPTY_URI);
	}

	@Override
	public Widget asWidget()
	{
		return panel;
	}
}
