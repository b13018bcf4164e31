package de.lanritro.portal.base.client.util.loadingindicator;

import com.google.gwt.user.client.ui.Image;

import de.lanritro.Copyright;

/**
 * Contract for an image animation used for the loading indicator
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public interface ImageAnimation {
	/**
	 * Initialize the animation for the specified image
	 * @param image the image having the animation
	 * @return handle to stop the animation
	 */
	LoadingIndicatorResource.CommandHandle animateImage(Image image);
}
