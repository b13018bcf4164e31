/*
 * Builds one breadcrumb entry as a panel that shows either a clickable anchor or a plain label
 * with the same text, and setEnabled swaps between them. The anchor targets the encoded href as a
 * URL fragment. Clicking the anchor, or running the menu item from asMenuItem, calls the optional
 * SelectAction. toNative and createFromNative turn a crumb into a two-element JavaScript array and
 * back.
 */
package de.lanritro.portal.base.client.breadcrumb;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.http.client.URL;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * Represents breadcrumb element
 * 
 *
 */
@Copyright("Copyright © by Acme Corp. All rights reserved.")
public class Crumb extends FlowPanel implements AttachEvent.Handler {
	private final BaseComponentsResource resources = BaseComponentsStuff.RESOURCE;

	private final String name;
	private final String href;

	/**
	 * Null until the first attach or detach event sets it; until then getWidth reads the live
	 * offset width.
	 */
	private Integer width;
	private boolean isEnabled;

	private SelectAction selectAction;
	private Anchor link;
	private InlineLabel disabledLink;

	public Crumb(String name, String href, boolean enabled) {
		this.name = name;
		this.href = href;

		addStyleName(resources.style().breadcrumbElement());

		// Both children are built up front, so setEnabled only changes which one is attached.
		link = new Anchor(name, "#" + URL.encode(href));
		link.addStyleName(resources.style().breadcrumbAnchor());
		link.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				if (selectAction != null) {
					selectAction.onSelectCrumb();
				}
			}
		});

		disabledLink = new InlineLabel(name);
		disabledLink.addStyleName(resources.style().breadcrumbAnchor());

		addAttachHandler(this);

		// Must come after both children exist, because it attaches one of them.
		setEnabled(enabled);
	}

	public void setSelectAction(SelectAction selectAction) {
		this.selectAction = selectAction;
	}

	public void setEnabled(boolean enabled) {
		// Skips only when the state is unchanged and a child is already shown. For example, the
		// constructor's setEnabled(false) finds isEnabled already false but no children yet, so it
		// still attaches the label.
		if (isEnabled == enabled && getWidgetCount() != 0) {
			return;
		}

		this.isEnabled = enabled;

		if (enabled) {
			addStyleName(resources.style().breadcrumbElementActive());
			remove(disabledLink);
			add(link);
		} else {
			removeStyleName(resources.style().breadcrumbElementActive());
			remove(link);
			add(disabledLink);
		}
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public String getName() {
		return name;
	}

	public String getHref() {
		return href;
	}

	public Integer getWidth() {
		return width == null ? this.getOffsetWidth() : width;
	}

	/**
	 * Each call builds a new item; its enabled state is copied once and does not follow later
	 * setEnabled calls.
	 */
	public MenuItem asMenuItem() {
		MenuItem item = new MenuItem(getName(), new Scheduler.ScheduledCommand() {
			@Override
			public void execute() {
				if (selectAction != null) {
					selectAction.onSelectCrumb();
				}
				// Runs after the SelectAction, so that callback sees the page before the fragment
				// changes.
				Window.Location.assign("#" + URL.encode(getHref()));
			}
		});

		item.setEnabled(isEnabled);

		return item;
	}

	@Override
	public void onAttachOrDetach(AttachEvent event) {
		// Only the first event with a FlowPanel source stores a width, and later attaches keep it.
		if (width == null && event.getSource() instanceof FlowPanel) {
			width = ((FlowPanel) event.getSource()).getElement().getOffsetWidth();
		}
	}

	/**
	 * Only name and href go into the array; the enabled state and width are left out.
	 */
	public native JavaScriptObject toNative() /*-{
		return [ this.@de.lanritro.portal.base.client.breadcrumb.Crumb::name, this.@de.lanritro.portal.base.client.breadcrumb.Crumb::href ];
	}-*/;

	/**
	 * Reads index 0 as name and 1 as href, and always passes enabled as true.
	 */
	public static native Crumb createFromNative(JavaScriptObject nativeObject) /*-{
		return @de.lanritro.portal.base.client.breadcrumb.Crumb::new(Ljava/lang/String;Ljava/lang/String;Z)(nativeObject[0], nativeObject[1], true);
	}-*/;

	interface SelectAction {
		public void onSelectCrumb();
	}

}
