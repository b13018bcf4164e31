/*
 * Wraps an Image and runs the animation currently held by LoadingIndicatorResource on it; a
 * non-null handle marks the indicator as running, so repeated start or stop calls do nothing.
 */
package de.lanritro.portal.base.client.util.loadingindicator;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Image;

import de.lanritro.Copyright;

/**
 * Animated loading indicator
 *
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public final class LoadingIndicator {
	private final Image image;

	private LoadingIndicatorResource.CommandHandle handle;

	public LoadingIndicator() {
		this(new Image());
	}

	public LoadingIndicator(Image image) {
		this.image = image;
		this.image.setAltText("loading ...");
	}

	public Image getImage() {
		return image;
	}

	public Element getImageElement() {
		return image.getElement();
	}

	public void start() {
		if (!isRunning()) {
			// The animation is looked up at each start, so a later redefinition in
			// LoadingIndicatorResource applies from the next start on.
			handle = LoadingIndicatorResource.getImageAnimation().animateImage(image);
		}
	}

	public void stop() {
		if (isRunning()) {
			handle.cancel();
			handle = null;
		}
	}

	public boolean isRunning() {
		return handle != null;
	}
}
