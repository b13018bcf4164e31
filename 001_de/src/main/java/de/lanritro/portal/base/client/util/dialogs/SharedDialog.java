/*
 * Wraps a GWT DialogBox so it can be closed by id. The constructor registers the dialog with
 * ClosableFramesManager and keeps the returned id, and a close handler removes that id again
 * whenever the dialog hides. closeFrame() is the entry point for such closes and asks the optional
 * ConfirmClose first.
 */
package de.lanritro.portal.base.client.util.dialogs;

import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.PopupPanel;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.ClosableFramesManager;

/**
 * A dialog that page scripts can close through its id (<code>x4p.dialogs.close(id)</code>). It is registered with
 * the {@link ClosableFramesManager} when created and leaves it when closed. A modal dialog lies on a glass pane.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class SharedDialog extends DialogBox implements ClosableFramesManager.ClosableFrame
{
	private final int						dialogId;
	private ClosableFramesManager.ConfirmClose	confirmClose;

	public SharedDialog(boolean autoHide, boolean modal)
	{
		super(autoHide, modal);
		setGlassEnabled(modal);
		// This one id is returned by both getDialogId() and getFrameId().
		dialogId = ClosableFramesManager.register(this);
		addCloseHandler(new CloseHandler<PopupPanel>()
		{
			@Override
			public void onClose(CloseEvent<PopupPanel> event)
			{
				// Runs on every hide, whether it comes from closeFrame or a direct hide().
				ClosableFramesManager.remove(dialogId);
			}
		});
	}

	/**
	 * @return the id under which the dialog is registered with the {@link ClosableFramesManager}
	 */
	public int getDialogId()
	{
		return dialogId;
	}

	@Override
	public int getFrameId()
	{
		return dialogId;
	}

	@Override
	public void closeFrame()
	{
		// Without a handler the dialog always closes; with one, mayClose() returning false keeps
		// it open.
		if (confirmClose == null || confirmClose.mayClose())
		{
			hide();
		}
	}

	@Override
	public void setConfirmCloseHandler(ClosableFramesManager.ConfirmClose confirmCloseObj)
	{
		this.confirmClose = confirmCloseObj;
	}
}
