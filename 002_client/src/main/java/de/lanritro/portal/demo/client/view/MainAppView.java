package de.lanritro.portal.demo.client.view;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.InlineHTML;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

public class MainAppView extends ViewImpl implements MainAppPresenter.MyView
{

	// This Binder is the Bridge between View and GUI
	public interface Binder extends UiBinder<Widget, MainAppView>
	{
	}

	private final Widget widget;

	/**
	 * Each field name must match a ui:field in the template, and the field must not be private.
	 */
	@UiField
	FlowPanel header;

	@UiField
	HTMLPanel footer;

	@UiField
	FlowPanel mainPanel;

	@UiField
	FlowPanel localePanel;

	@UiField
	InlineHTML footerCustomContent;

	@Inject
	public MainAppView( final Binder binder )
	{
		// The @UiField fields stay null until this call fills them from the template.
		widget = binder.createAndBindUi( this );

	}

	@Override
	public Widget asWidget()
	{
		return widget;
	}

	/**
	 * This is a customized method for setting a child presenter as widget in a
	 * certain slot, which means a definite place inside a page.
	 */
	@Override
	public void setInSlot( final Object slot, final IsWidget content )
	{
		// Identity comparison works because each slot is a single shared constant. The main slot
		// is cleared before each add(), so a new page replaces the old one.
		if( slot == MainAppPresenter.MAIN_SLOT )
		{
			mainPanel.clear();
			mainPanel.add( content );
		}
		else if( slot == MainAppPresenter.HEADER_SLOT )
		{
			header.add( content );
		}
		else if( slot == MainAppPresenter.LOCALE_SLOT )
		{
			localePanel.add( content );
		}
		else
		{
			// Slots not handled above fall back to the ViewImpl behaviour.
			super.setInSlot( slot, content );
		}
	}

	@Override
	public void setFooterContent(String html)
	{
		// The value is inserted as raw markup.
		footerCustomContent.setHTML( html );
	}

}
