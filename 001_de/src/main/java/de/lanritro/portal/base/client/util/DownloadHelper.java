package de.lanritro.portal.base.client.util;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.IFrameElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Helper class for downloading files via iframe without opening a new window / tab
 */
public class DownloadHelper {

	/**
	 * The id of the iframe for downloading.
	 */
	private static final String DOWNLOAD_IFRAME = "__gwt_downloadFrame";

	/**
	 * Instance of Frame. Is automatically created if necessary and will be reused
	 */
	private static Frame downloadFrame;

	/**
	 * downloads the url
	 * @param url the url to download
	 */
	public static void downloadURL(String url) {
		// The iframe element is looked up or created on each call. The Frame wrapper is created
		// only once.
		Frame target = createDownloadFrameWrap(ensureIFrameIsPresent(DOWNLOAD_IFRAME));
		target.setUrl(url);
	}

	/**
	 * add downloadFrame if not already exists
	 * @param iframeElem the iframe element to wrap
	 * @return the download frame
	 */
	public static synchronized Frame createDownloadFrameWrap(Element iframeElem) {
		// Only the first element passed in is ever wrapped. Later arguments are ignored once
		// downloadFrame is set.
		if (downloadFrame == null) {
			downloadFrame = Frame.wrap(iframeElem);
		}
		return downloadFrame;
	}

	/**
	 * a iframe object is created and append. If the iframe is already present than return this.
	 * @param iframeID the id of the iframe
	 * @return an iframe element
	 */
	public static synchronized Element ensureIFrameIsPresent(String iframeID) {
		IFrameElement iFrameElem = (IFrameElement) Document.get().getElementById(iframeID);
		if (iFrameElem != null) {
			return iFrameElem;
		}

		iFrameElem = Document.get().createIFrameElement();
		iFrameElem.setId(iframeID);
		// Gives the frame an empty document until a URL is set.
		iFrameElem.setSrc("javascript:''");

		// Zero size with no border keeps the frame out of sight while it stays in the document, so
		// it can still load URLs.
		iFrameElem.getStyle().setPosition(Style.Position.ABSOLUTE);
		iFrameElem.getStyle().setWidth(0, Style.Unit.PX);
		iFrameElem.getStyle().setHeight(0, Style.Unit.PX);
		iFrameElem.getStyle().setBorderWidth(0, Style.Unit.PX);

		RootPanel.getBodyElement().appendChild(iFrameElem);
		return iFrameElem;
	}

}
