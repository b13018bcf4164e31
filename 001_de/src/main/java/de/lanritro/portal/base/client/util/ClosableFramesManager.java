package de.lanritro.portal.base.client.util;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.shared.GWT;

import java.util.HashMap;

/**
 * This class provides functionality to register and unregister closable frames (f.e. dialogs) and to ask them, if they may close or not (usf. in case of unsaved changes).
 */
public final class ClosableFramesManager {

	/**
	 * Adapts a page-supplied JavaScript function to ConfirmClose. Each mayClose call invokes the
	 * function again, and its return value decides whether the frame closes.
	 */
	private static class ConfirmCloseWithJavaScriptFunction implements ConfirmClose {

		private final JavaScriptObject jsFunction;

		public ConfirmCloseWithJavaScriptFunction(JavaScriptObject jsFunction) {
			this.jsFunction = jsFunction;
		}

		@Override
		public boolean mayClose() {
			return executeJavaScriptFuntion(this.jsFunction);
		}

		/**
		 * Executes a JS-Function
		 * @param jsFunction the function to execute
		 * @return true, if frame may close
		 */
		private static native boolean executeJavaScriptFuntion(JavaScriptObject jsFunction) /*-{
			return jsFunction();
		}-*/;
	}

	/**
	 * Decides whether a closable frame may close.
	 */
	public interface ConfirmClose {
		/**
		 * @return true if the frame may close (no unsaved changes etc.)
		 */
		boolean mayClose();
	}

	/**
	 * Implemented by registered closable frames.
	 */
	public interface ClosableFrame {
		/**
		 * @return the id which identifies this frame
		 */
		int getFrameId();

		/**
		 * Closes the frame if it is allowed to close.
		 */
		void closeFrame();

		/**
		 * Sets a ConfirmClose-Object that it is able to confirm the closing of the frame on closeFrame()
		 * @param confirmCloseObj the handler to set
		 */
		void setConfirmCloseHandler(ClosableFramesManager.ConfirmClose confirmCloseObj);
	}

	/**
	 * Keyed by the id from register. A frame stays in the map after closeFrame until remove is
	 * called.
	 */
	private static final HashMap<Integer, ClosableFrame> activeDialogs = new HashMap<Integer, ClosableFrame>();

	/**
	 * Registers the given frame and returns the id for later identification.
	 * @param frame the frame to register
	 * @return the id
	 */
	public static int register(ClosableFrame frame) {
		// A frame registered twice gets two ids and two entries.
		final int id = generateId();
		activeDialogs.put(id, frame);
		GWT.log("Registered Dialog/Tab with ID " + id);

		return id;
	}

	/**
	 * Removes the confirm-close handler of a frame (f.e. for being allowed to close it without being confirmed)
	 * @param id the id of the frame
	 */
	public static void unregisterCloseListener(int id) {
		if (contains(id)) {
			// An unknown id is ignored. A null handler lets the frame close without being asked.
			activeDialogs.get(id).setConfirmCloseHandler(null);
		}
	}

	/**
	 * Registers a ConfirmClose-handler for the active frame.
	 * @param id the id of the frame
	 * @param jsFunction a JS-Function to confirm the closing process.
	 */
	public static void registerConfirmCloseHandler(int id, JavaScriptObject jsFunction) {
		if (contains(id)) {
			activeDialogs.get(id).setConfirmCloseHandler(new ConfirmCloseWithJavaScriptFunction(jsFunction));
		}
	}

	/**
	 * Checks the existence of a closable frame.
	 * @param id the id of the frame
	 * @return true if there is a registered frame with the given id
	 */
	public static boolean contains(int id) {
		return activeDialogs.containsKey(id);
	}

	/**
	 * Closes the frame if it is allowed to close.
	 * @param id the id of the frame to close
	 */
	public static void close(int id) {
		close(id, false);
	}

	/**
	 * Closes a frame, optionally without confirmation.
	 * @param id the id of the frame
	 * @param force true, if the frame  should be closed without confirmation
	 */
	public static void close(int id, boolean force) {
		// The handler is cleared before closeFrame, so a forced close never consults it. This also
		// leaves the frame without a handler for later closes.
		if (contains(id)) {
			if (force) {
				unregisterCloseListener(id);
			}
			activeDialogs.get(id).closeFrame();
		}
	}

	/**
	 * Removes a frame from the manager. Should be called after the frame was finally closed.
	 * @param id the id of the frame
	 */
	public static void remove(int id) {
		if (contains(id)) {
			// Only this method takes the frame out of the map.
			activeDialogs.remove(id);
			GWT.log("Closed Dialog/Tab with ID " + id);
		}
	}

	/**
	 * @return an id which is not in use yet.
	 */
	private static int generateId() {
		int tmpId;
		do {
			// Gives a value from 0 to Integer.MAX_VALUE - 1, so ids are never negative. The loop
			// draws again until the id is not in use.
			tmpId = (int) (Math.random() * Integer.MAX_VALUE);
		} while (activeDialogs != null && activeDialogs.containsKey(tmpId));
		return tmpId;
	}

}
