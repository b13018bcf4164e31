/*
 * Shows a LoadingIndicator image inside a resize layout panel, moved by 50% relative offsets and
 * pulled back by negative margins so that its centre sits at the panel centre. The panel handles
 * its own attach events, measuring the image and starting the animation when attached and stopping
 * it when detached, and its own resize events to take the reported pixel size.
 */
package de.lanritro.portal.base.client.util.loadingindicator;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.user.client.ui.ResizeLayoutPanel;

import de.lanritro.Copyright;

/**
 * Class providing a loading indicator centered in a panel
 *
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public class LoadingIndicatorPanel extends ResizeLayoutPanel implements AttachEvent.Handler, ResizeHandler {
	private static final int FIFTY = 50;
	private final LoadingIndicator loadingIndicator = new LoadingIndicator();

	
	public LoadingIndicatorPanel() {
		setWidget(loadingIndicator.getImage());
		Style style = loadingIndicator.getImageElement().getStyle();
		style.setPosition(Style.Position.RELATIVE);
		style.setTop(FIFTY,Style.Unit.PCT);
		style.setLeft(FIFTY,Style.Unit.PCT);
		// These em margins are a fallback until the image has a measured size;
		// calculateIndicatorMargins replaces them with half the pixel size.
		style.setMarginTop(-0.5, Style.Unit.EM);
		style.setMarginLeft(-3, Style.Unit.EM);
		addAttachHandler(this);
		addResizeHandler(this);
	}

	public LoadingIndicatorPanel(String height, String width) {
		this();
		setHeight(height);
		setWidth(width);
	}
	
	/**
	 * Controls the animation of the image
	 * @param event the attach or detach event of the panel
	 */
	@Override
	public void onAttachOrDetach(AttachEvent event) {
		if (event.isAttached()) {
			calculateIndicatorMargins();
			loadingIndicator.start();
		} else {
			loadingIndicator.stop();
		}
	}
	
	@Override
	public void onResize(ResizeEvent event) {
		setHeight(event.getHeight() + "px");
		setWidth(event.getWidth() + "px");
	}
	
	/**
	 * Calculate the negative margins of the image in order to center it 
	 */
	private void calculateIndicatorMargins() {
		int indicatorHeight = loadingIndicator.getImageElement().getClientHeight();
		int indicatorWidth = loadingIndicator.getImageElement().getClientWidth();
		// Example: a 32 by 20 px image gives -10 px top and -16 px left; if either half is zero,
		// for example an image not yet loaded or 1 px wide, the em fallback stays.
		int marginTop= -(indicatorHeight/2);
		int marginLeft=-(indicatorWidth/2);
		if(marginTop!=0&&marginLeft!=0) {
			loadingIndicator.getImageElement().getStyle().setMarginTop(marginTop, Style.Unit.PX);
			loadingIndicator.getImageElement().getStyle().setMarginLeft(marginLeft, Style.Unit.PX);
		}
	}

}
