/*
 * Shows one still image as the loading indicator: the url is resolved against the host page base
 * once at construction and set on each animated image, and the returned handle's cancel does
 * nothing because no timer runs.
 */
package de.lanritro.portal.base.client.util.loadingindicator;

import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.Image;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * Class providing a still image.
 *
 */
@Copyright("Copyright \u00A9 by LanriTro GmbH. All rights reserved.")
class SingleImageAnimation  implements ImageAnimation  {
	private final SafeUri imageUrl;
	
	public SingleImageAnimation(){
		this(BaseComponentsStuff.RESOURCE.defaultLoadingIndicator().getSafeUri().asString());
	}

	public SingleImageAnimation(String imageUrl) {
		this.imageUrl = LoadingIndicatorResource.getCommonImageURL(imageUrl);
	}
	
	@Override
	public LoadingIndicatorResource.CommandHandle animateImage(Image image) {
		image.setUrl(imageUrl);
		return new LoadingIndicatorResource.CommandHandle() {
			
			@Override
			public void cancel() {
				
			}
		};
	}
}
