/*
 * Builds a dialog whose content is an optional close button, floated right, above an iframe that
 * loads the URL. The iframe gets the id that SharedDialog registered as its dialogId attribute.
 * The close button goes through closeFrame(), so a confirm-close handler set on the dialog can
 * still stop the close. Width and height are applied only when given, after cssSize turns bare
 * numbers into pixel values.
 */
package de.lanritro.portal.base.client.util.dialogs;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PushButton;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.client.util.ImageHelper;

/**
 * A dialog showing a URL in an iframe. The iframe carries the attribute <code>dialogId</code>, so the page in it can
 * close the dialog through <code>x4p.dialogs.close()</code>.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class IFrameDialog extends SharedDialog
{
	/**
	 * Creates the dialog without a close button.
	 * @param height CSS height of the iframe, a bare number in pixels, may be null
	 * @param width CSS width of the iframe, a bare number in pixels, may be null
	 */
	public IFrameDialog(String caption, String url, String height, String width, boolean modal)
	{
		this(caption, url, height, width, modal, false);
	}

	/**
	 * @param height CSS height of the iframe, a bare number in pixels, may be null
	 * @param width CSS width of the iframe, a bare number in pixels, may be null
	 * @param closeButton true to show a button that closes the dialog
	 */
	public IFrameDialog(String caption, String url, String height, String width, boolean modal, boolean closeButton)
	{
		// The dialog never auto-hides, and modal also turns on the glass pane in SharedDialog.
		// getDialogId() is usable from here on, because the super constructor has already
		// registered the dialog.
		super(false, modal);
		setText(caption);

		FlowPanel content = new FlowPanel();
		if (closeButton)
		{
			content.add(createCloseButton());
		}
		Frame frame = new Frame(url);
		frame.getElement().setAttribute("dialogId", Integer.toString(getDialogId()));
		// Removes the border the browser draws around the iframe.
		frame.getElement().setAttribute("frameBorder", "0");
		// A null or empty size leaves the iframe at its default size in that direction.
		if (width != null && width.length() > 0)
		{
			frame.setWidth(cssSize(width));
		}
		if (height != null && height.length() > 0)
		{
			frame.setHeight(cssSize(height));
		}
		content.add(frame);
		setWidget(content);
	}

	private PushButton createCloseButton()
	{
		BaseComponentsResource resources = BaseComponentsStuff.RESOURCE;
		// The up, pressed and hovered faces each get their own image, all made by createIcon at
		// ImageHelper.ICON_SIZE_16.
		PushButton button = new PushButton(createIcon(resources.CloseButton_up().getSafeUri().asString()));
		button.getDownFace().setImage(createIcon(resources.CloseButton_down().getSafeUri().asString()));
		button.getUpHoveringFace().setImage(createIcon(resources.CloseButton_up_hovering().getSafeUri().asString()));
		button.setStyleName(resources.style().closeButton());
		button.getElement().getStyle().setFloat(Style.Float.RIGHT);
		button.addClickHandler(new ClickHandler()
		{
			@Override
			public void onClick(ClickEvent event)
			{
				// Uses closeFrame rather than hide, so the confirm-close handler is asked first.
				closeFrame();
			}
		});
		return button;
	}

	/** A bare number, as the X4 configs give sizes, means pixels; a size with a unit stays as it is. */
	private static String cssSize(String size)
	{
		// E.g. "400" and " 12.5 " become "400px" and "12.5px", while "50%" or "2em" fail the match
		// and are returned untrimmed.
		return size.trim().matches("\\d+(\\.\\d+)?") ? size.trim() + "px" : size;
	}

	private static Image createIcon(String url)
	{
		return ImageHelper.createIcon(url, ImageHelper.ICON_SIZE_16);
	}
}
