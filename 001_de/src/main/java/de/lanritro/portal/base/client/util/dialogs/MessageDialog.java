/*
 * Shows a modal dialog with the message label above a panel of buttons; each button runs its
 * optional handler and then hides the dialog. The caption is the one given or, if that is null or
 * empty, a localized default picked by the message type. getMessage and getBaseCaption let a
 * caller compare an open dialog with a new message, and incrementMessageCounter marks a repeat in
 * the caption.
 */
package de.lanritro.portal.base.client.util.dialogs;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentStyle;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * A modal dialog with a message and buttons. The same message shown again is counted in the caption.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class MessageDialog extends SharedDialog
{
	/**
	 * The kind of message; page scripts pass its name.
	 */
	public enum MessageType
	{
		INFO, ERROR, CONFIRM
	}

	/**
	 * Field initializers run after the super constructor and before the constructor body, so
	 * constants and style are ready when the caption and content are built.
	 */
	private final BaseComponentsConstants	constants	= BaseComponentsStuff.CONSTANTS;
	private final BaseComponentStyle		style		= BaseComponentsStuff.RESOURCE.style();
	private final String					baseCaption;
	private final String					message;
	private final FlowPanel					buttonPanel	= new FlowPanel();
	/**
	 * Starts at 1 to count the first showing, so the first repeat shows "(2)".
	 */
	private int								messageCounter	= 1;

	/**
	 * Creates the dialog with an OK button that closes it.
	 */
	public MessageDialog(MessageType type, String caption, String message)
	{
		this(type, caption, message, true);
	}

	/**
	 * @param withDefaultButton false leaves out the OK button, so that the caller adds its own
	 */
	public MessageDialog(MessageType type, String caption, String message, boolean withDefaultButton)
	{
		// Not auto-hiding and always modal, so the glass pane is always on.
		super(false, true);
		this.baseCaption = caption;
		this.message = message;
		setText(caption != null && caption.length() > 0 ? caption : getDefaultCaption(type));

		Label messageLabel = new Label(message);
		messageLabel.addStyleName(style.msgDialogMessage());
		buttonPanel.addStyleName(style.msgDialogButtonPanel());
		FlowPanel content = new FlowPanel();
		content.addStyleName(style.msgDialogContent());
		content.add(messageLabel);
		content.add(buttonPanel);
		setWidget(content);

		// Buttons are appended to buttonPanel in call order, so any button added later sits after
		// the default OK button.
		if (withDefaultButton)
		{
			addOkButton(null);
		}
	}

	private String getDefaultCaption(MessageType type)
	{
		switch (type)
		{
			case ERROR:
				return constants.errorTitle();
			case CONFIRM:
				return constants.confirmTitle();
			// INFO reaches this default branch.
			default:
				return constants.infoTitle();
		}
	}

	/**
	 * Adds an OK button that closes the dialog; the handler, if not null, runs on its click too.
	 */
	public void addOkButton(ClickHandler handler)
	{
		addButton(constants.ok(), handler);
	}

	/**
	 * Adds a cancel button that closes the dialog; the handler, if not null, runs on its click too.
	 */
	public void addCancelButton(ClickHandler handler)
	{
		addButton(constants.cancel(), handler);
	}

	private void addButton(String text, final ClickHandler handler)
	{
		Button button = new Button(text, new ClickHandler()
		{
			@Override
			public void onClick(ClickEvent event)
			{
				// The handler runs before hide(), so the dialog is still open while it runs; with
				// a null handler the button only closes the dialog.
				if (handler != null)
				{
					handler.onClick(event);
				}
				hide();
			}
		});
		button.addStyleName(style.msgDialogButton());
		buttonPanel.add(button);
	}

	/**
	 * @return the caption given to the constructor
	 */
	public String getBaseCaption()
	{
		return baseCaption;
	}

	public String getMessage()
	{
		return message;
	}

	/**
	 * Counts one more occurrence of the message and shows the count in the caption.
	 */
	public void incrementMessageCounter()
	{
		messageCounter++;
		// Built from the caption passed in, not from the default caption, e.g. "Error" shown a
		// third time reads "Error (3)".
		setText((baseCaption != null ? baseCaption : "") + " (" + messageCounter + ")");
	}
}
