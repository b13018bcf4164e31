package de.lanritro.portal.base.client.util.loadingindicator;

import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import de.lanritro.Copyright;

/**
 * Controller for resources, related to the loading indicator, such as the animation. Set or reset private immages via
 * this class
 *
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public final class LoadingIndicatorResource {

	/** Used image animation. 
	 * @see ImageAnimation
	 * */
	private static ImageAnimation imageAnimation;
	
	private LoadingIndicatorResource() {}
	
	/**
	 * Define a new animation based on a sequence of different images. 
	 * The urls must be <i>frameUrlPrefix + [sequence number] + fileExtension</i>.
	 * For example: "frame_1.png", "frame_2.png", etc.
	 *
	 * @param frameUrlPrefix the frame url prefix, either relative to the host page or absolute
	 * @param fileExtension the file extension
	 * @param numberOfFrames the number of frames of the animation
	 * @param delay the delay between the frames in milliseconds
	 */
	public static void defineAnimation(String frameUrlPrefix, String fileExtension, int numberOfFrames, int delay){
		// Each define call replaces the shared animation. Indicators that are already running keep
		// their own handle; only later starts use the new one.
		imageAnimation = new MultiImageAnimation(frameUrlPrefix, fileExtension, numberOfFrames, delay);
	}
	
	/**
	 * Define an animation based on a single image with multiple frames.
	 *
	 * @param url the image url, either relative to the host page or absolute
	 * @param width the image width for one frame
	 * @param height the image height of one frame
	 * @param numberOfFrames the number of frames
	 * @param delay the delay between the frames in milliseconds
	 */
	public static void defineAnimation(String url, int width, int height, int numberOfFrames, int delay){
		imageAnimation = new SpriteImageAnimation(url, width, height, numberOfFrames, delay);
	}

	/**
	 * Define a still image.
	 *
	 * @param imageUrl url to the image, either relative to the host page or absolute
	 */
	public static void setSingleImage(String imageUrl){
		imageAnimation = new SingleImageAnimation(imageUrl);
	}
	
	public static ImageAnimation getImageAnimation() {
		// Falls back to the default still image the first time it is needed. Defining an animation
		// before the first start avoids building the default.
		if(imageAnimation==null){
			imageAnimation = new SingleImageAnimation();
		}
		
		return imageAnimation;
	}
	
	/**
	 * Replace the image animation by a custom one.
	 *
	 * @param imageAnimation the animation to use.
	 */
	public static void setImageAnimation(ImageAnimation imageAnimation) {
		// Passing null brings back the default on the next getImageAnimation call.
		LoadingIndicatorResource.imageAnimation = imageAnimation;
	}

	/**
	 * Create a {@link SafeUri} prefixing the url with the hostpage base
     * if necessary
	 *
	 * @param basicURL original URL
	 * @return url prefixed with hostpage base; if it starts with "/" or a scheme such as "http:" or "data:", the url is unchanged
	 */
	static SafeUri getCommonImageURL(String basicURL) {
		// Paths without a leading "/" get the host page base prepended, so "img/frame_1.png"
		// becomes base + "img/frame_1.png". Root-relative and absolute urls are kept as given.
		final String url = !basicURL.startsWith("/")&&UriUtils.extractScheme(basicURL)==null ? GWT.getHostPageBaseURL() + basicURL : basicURL;

		return new SafeUri()
		{
			@Override
			public String asString()
			{
				return url;
			}
		};
	}
	
	/**
	 * Returned by every animation. cancel must end any scheduled frame updates.
	 */
	interface CommandHandle {
		/** Cancel the animation */
		void cancel();
	}
}
