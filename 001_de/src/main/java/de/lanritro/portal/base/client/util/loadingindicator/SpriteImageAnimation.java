package de.lanritro.portal.base.client.util.loadingindicator;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.Image;

import de.lanritro.Copyright;

/**
 * Class providing a sprite animation.
 *
 */
@Copyright("Copyright \u00A9 by LanriTro GmbH. All rights reserved.")
class SpriteImageAnimation implements ImageAnimation {

	private final String url;
	private final int width;
	private final int height;
	private final int numberOfFrames;
	private final int delay;

	/**
	 * @param url the sprite image url
	 * @param width the width of a single frame of the animation
	 * @param height the height of a single frame of the animation
	 * @param numberOfFrames the number of frames needed for the animation
	 * @param delay the delay between the frames
	 */
	public SpriteImageAnimation(String url, int width, int height, int numberOfFrames, int delay){
		// The url is resolved once here and reused for the background of every animated image.
		this.url = LoadingIndicatorResource.getCommonImageURL(url).asString();
		this.width = width;
		this.height = height;
		this.numberOfFrames = numberOfFrames;
		this.delay = delay;
	}

	@Override
	public LoadingIndicatorResource.CommandHandle animateImage(Image image) {
		Command command = new Command(image);
		image.setWidth(width+"px");
		image.setHeight(height+"px");
		// The src is a fixed inline image. The visible frame comes from the background image,
		// clipped to one frame by the width and height set above.
		image.setUrl("data:image/gif;base64,R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
		image.getElement().getStyle().setBackgroundImage("url('"+ url + "')");
		Scheduler.get().scheduleFixedPeriod(command, delay);
		return command;
	}

	private final class Command implements Scheduler.RepeatingCommand, LoadingIndicatorResource.CommandHandle {
		private final Image image;
		private int currentFrame = 1;
		private boolean resumeExecution = true;

		private Command(Image image) {
			this.image = image;
		}

		@Override
		public boolean execute() {
			if (resumeExecution) {
				nextFrame();
			}
			// Returning false after cancel unschedules the command and leaves the last offset in
			// place.
			return resumeExecution;
		}

		/**
		 * Shift the background of the image to the next frame of the sprite
		 */
		private void nextFrame(){
			// Wraps after the last frame. With numberOfFrames below 1, offset 0 is used on every
			// tick.
			if(currentFrame>numberOfFrames){
				currentFrame = 1;
			}
			
			// Frames sit side by side in one row. Frame n starts (n-1)*width px from the left, so
			// with width 40, frame 3 uses "-80px 0".
			int offset = (currentFrame-1)*width;
			image.getElement().getStyle().setProperty("backgroundPosition", "-"+offset+"px 0");
			currentFrame++;			
		}

		@Override
		public void cancel() {
			resumeExecution = false;
		}
		
	}
}
