/*
 * Controls one frame that either follows the detail URI or shows a fixed tab URI. While tabFrame
 * is false, PublishDetailsUriEvent and ChangeMainContentEvent both pass their URI to the view. The
 * first setUri call sets tabFrame for good, and after that both handlers do nothing.
 */
package de.lanritro.portal.base.client.iframe;

import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.PresenterWidget;
import com.gwtplatform.mvp.client.View;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.event.ChangeMainContentEvent;
import de.lanritro.portal.base.client.event.PublishDetailsUriEvent;

/**
 * A frame showing a URI: the detail pane below the lister, or the content of a tab.
 * <p>The detail pane follows {@link PublishDetailsUriEvent} and the detail URL of {@link ChangeMainContentEvent}.
 * A tab frame gets its URI through {@link #setUri(String, String)} and from then on ignores these events.</p>
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class IFramePresenter extends PresenterWidget<IFramePresenter.MyView>
{
	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	public interface MyView extends View
	{
		/**
		 * Shows the URI in the frame; null shows an empty frame.
		 */
		void setUri(String uri);
	}

	/**
	 * True once the URI was set directly, i.e. for a tab frame.
	 */
	private boolean tabFrame;

	@Inject
	public IFramePresenter(EventBus eventBus, MyView view)
	{
		super(eventBus, view);
	}

	@Override
	protected void onBind()
	{
		super.onBind();

		registerHandler(getEventBus().addHandler(PublishDetailsUriEvent.getType(),
				new PublishDetailsUriEvent.PublishDetailsUriHandler()
				{
					@Override
					public void onPublishDetailsUri(PublishDetailsUriEvent event)
					{
						// Checked when each event arrives, so a frame switched to tab mode stops
						// following events at once, although its handlers stay registered.
						if (!tabFrame)
						{
							getView().setUri(event.getUri());
						}
					}
				}));

		registerHandler(getEventBus().addHandler(ChangeMainContentEvent.getType(),
				new ChangeMainContentEvent.ChangeMainContentHandler()
				{
					@Override
					public void onChangeMainContent(ChangeMainContentEvent event)
					{
						if (!tabFrame)
						{
							// A null detail URL makes the view show an empty frame.
							getView().setUri(event.getDetailUrl());
						}
					}
				}));
	}

	/**
	 * Shows the URI in this frame, which then no longer follows the detail URI events.
	 * @param uri the URI to show
	 * @param x4pPrimaryKey the primary key of the row shown; the URI already selects it
	 */
	public void setUri(String uri, String x4pPrimaryKey)
	{
		// Set before the URI is shown and never reset, so the switch to tab mode is one-way.
		tabFrame = true;
		getView().setUri(uri);
	}
}
