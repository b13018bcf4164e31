/*
 * Builds, on first request, one JavaScript object that wraps a private Java instance; its
 * createImage and releaseImage functions call back into that instance. Each image created starts a
 * LoadingIndicator that stays in the list until the page script releases its image element.
 * Release stops the indicator and drops it from the list.
 */
package de.lanritro.portal.base.client.resource;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.loadingindicator.LoadingIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives page scripts the portal's animated loading image (<code>window.getLoadingIndicatorImage().imageProvider</code>).
 * <p>Page scripts call <code>createImage()</code> for a new animated <code>img</code> element and
 * <code>releaseImage(img)</code> to stop its animation.</p>
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public final class LoadingIndicatorImageAnimationProviderService
{
	/**
	 * Shared by every caller; created on the first getInstance and never replaced.
	 */
	private static JavaScriptObject				instance;

	private final List<LoadingIndicator>	indicators	= new ArrayList<LoadingIndicator>();

	private LoadingIndicatorImageAnimationProviderService()
	{
	}

	/**
	 * @return the service as a JavaScript object whose function names stay as written in the compiled script
	 */
	public static JavaScriptObject getInstance()
	{
		if (instance == null)
		{
			instance = createJavaScriptObject(new LoadingIndicatorImageAnimationProviderService());
		}
		return instance;
	}

	/**
	 * The functions close over service, so every script call reaches the same Java instance and
	 * its indicator list.
	 */
	private static native JavaScriptObject createJavaScriptObject(LoadingIndicatorImageAnimationProviderService service)
	/*-{
		return {
			createImage : function() {
				return service.@de.lanritro.portal.base.client.resource.LoadingIndicatorImageAnimationProviderService::createImage()();
			},
			releaseImage : function(image) {
				service.@de.lanritro.portal.base.client.resource.LoadingIndicatorImageAnimationProviderService::releaseImage(Lcom/google/gwt/dom/client/Element;)(image);
			}
		};
	}-*/;

	/**
	 * @return a new image element whose animation runs until {@link #releaseImage(Element)}
	 */
	private Element createImage()
	{
		LoadingIndicator indicator = new LoadingIndicator();
		indicator.start();
		// Kept so releaseImage can find and stop it; an image that is never released keeps its
		// indicator listed and running.
		indicators.add(indicator);
		return indicator.getImageElement();
	}

	/**
	 * Stops the animation of an image made by {@link #createImage()}.
	 */
	private void releaseImage(Element image)
	{
		for (int i = 0; i < indicators.size(); i++)
		{
			// Matched by identity; an image not made by createImage, or one released twice, is
			// ignored.
			if (indicators.get(i).getImageElement() == image)
			{
				indicators.remove(i).stop();
				return;
			}
		}
	}
}
