package de.lanritro.portal.base.client.util.loadingindicator;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.Image;

import de.lanritro.Copyright;

/**
 * Class providing an image animation as a sequence of different images
 *
 */
@Copyright("Copyright \u00A9 by LanriTro GmbH. All rights reserved.")
class MultiImageAnimation implements ImageAnimation {
	private final String frameUrlPrefix;
	private final String fileExtension;
	private final int numberOfFrames;
	private final int delay;

	/**
	 * @param frameUrlPrefix the prefix string of the url of a single frame
	 * @param fileExtension the file extension string of the url of a single frame
	 * @param numberOfFrames the number of frames needed for the animation
	 * @param delay the delay between the frames in milliseconds
	 */
	public MultiImageAnimation(String frameUrlPrefix, String fileExtension, int numberOfFrames, int delay){
		this.frameUrlPrefix = frameUrlPrefix;
		this.fileExtension = fileExtension;
		this.numberOfFrames = numberOfFrames;
		this.delay = delay;
	}

	/**
	 * @param frame the frame number, starting with 1
	 * @return the url of the specified frame of the animation
	 */
	private SafeUri getFrameURL(int frame) {
		return LoadingIndicatorResource.getCommonImageURL(frameUrlPrefix + frame + fileExtension);
	}
	
	@Override
	public LoadingIndicatorResource.CommandHandle animateImage(Image image) {
		Command command = new Command(image);
		// Frame 1 shows at once. The first tick shows frame 1 again, because currentFrame starts
		// at 1, so it stays up for two delays.
		image.setUrl(getFrameURL(1));
		// The timer is never removed directly. It ends only when execute returns false after
		// cancel.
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
			// Returning false unschedules the command; the last frame shown stays in place.
			return resumeExecution;
		}

		/**
		 * Show the next frame of the animation and adjust the {@link #currentFrame}
		 */
		private void nextFrame(){
			// Frames cycle from 1 to numberOfFrames, so with 3 frames: 1,2,3,1,... With
			// numberOfFrames below 1, frame 1 is shown on every tick.
			if(currentFrame>numberOfFrames){
				currentFrame = 1;
			}
			
			image.setUrl(getFrameURL(currentFrame));
			currentFrame++;
		}
		
		@Override
		public void cancel() {
			resumeExecution = false;
		}
	}
}
