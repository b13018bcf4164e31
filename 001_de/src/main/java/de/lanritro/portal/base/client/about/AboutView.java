/*
 * Popup view that doubles as a header menu. asWidget returns the menu button rather than the
 * dialog, so the button is what gets placed in the page. The menu lists help-link items followed
 * by an about item. Choosing the about item refreshes the embedded version content and centers the
 * dialog, and the OK button hides it again. The dialog caption and the about item label are both
 * built from the application name.
 */
package de.lanritro.portal.base.client.about;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.MenuItem;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.PopupViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.header.HeaderMenu;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.client.util.menu.IconMenuItem;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.LinkType;

import java.util.List;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class AboutView extends PopupViewImpl implements AboutPresenter.MyView {

    @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
    public static interface Binder extends UiBinder<Widget, AboutView> {
    }

    /**
     * Fixed width applied to the OK button.
     */
    private static final String WIDTH = "50px";
    private static final String SPACE = " ";

    private final BaseComponentsConstants constants;
    private final AboutPopupPresenter popupPresenter;

    @UiField
    DialogBox popup;
    @UiField
    FlowPanel content;
    @UiField
    Button okButton;

    /**
     * Menu whose button is this view's widget; setHelpLinks rebuilds its items.
     */
    private final HeaderMenu aboutMenu;

    private String applicatioinName;

    @Inject
    @UiConstructor
    public AboutView(EventBus eventBus, final Binder binder, final BaseComponentsResource resources,
            final BaseComponentsConstants constants, final AboutPopupPresenter popupPresenter) {
        super(eventBus);
        this.constants = constants;
        this.popupPresenter = popupPresenter;
        // Fills popup, content and okButton, which are used in the lines below and must not be
        // touched before this call.
        binder.createAndBindUi(this);
        aboutMenu = new HeaderMenu(ImageHelper.createHeaderIcon());
        aboutMenu.getButton().asWidget().addStyleName(resources.headerStyle().aboutButton());
        // The version content widget is embedded in the dialog once; later opens refresh the same
        // presenter instead of rebuilding it.
        content.add(popupPresenter.asWidget());
        okButton.setText(BaseComponentsStuff.CONSTANTS.ok());
        okButton.setWidth(WIDTH);
        addClickHandler();
    }

    protected boolean repositionOnWindowResize() {
        return false;
    }

    @Override
    public void setMainApplicationName(String name) {
        applicatioinName = name;
        addAboutItem();
    }

    /**
     * Builds a title such as "About Portal" (if about() returns "About" and the name is "Portal")
     * and uses it both as the dialog caption and as the label of the item appended at the end of
     * the menu.
     */
    private void addAboutItem() {
        final String title = constants.about() + SPACE + applicatioinName;
        popup.setText(title);
        final MenuItem aboutItem = createAboutItem(title);
        aboutItem.ensureDebugId("menuItem_about");
        aboutMenu.addItem(aboutItem);
    }

    @Override
    public void setHelpLinks(List<LinkType> links) {
        // Clearing also removes the about item, so addAboutItem re-adds it after the links; three
        // links give help-link items 0 to 2 followed by the about item.
        aboutMenu.clear();
        for (final LinkType linkType : links) {
            final MenuItem item = HeaderMenu.createLinkItem(linkType);
            // The debug id suffix is the position that indexOf finds for the link in the list.
            item.ensureDebugId("menuItem_helpLink_" + links.indexOf(linkType));
            aboutMenu.addItem(item);
        }
        addAboutItem();
    }

    private MenuItem createAboutItem(String label) {
        final IconMenuItem item = new IconMenuItem(label);
        // The command runs when the item is chosen: updateContent first, so the labels hold the
        // latest versions, then center to show the dialog.
        item.setScheduledCommand(new Scheduler.ScheduledCommand() {

            @Override
            public void execute() {
                popupPresenter.updateContent();
                popup.center();
            }
        });
        return item;
    }

    private void addClickHandler() {
        okButton.addClickHandler(new ClickHandler() {

            @Override
            public void onClick(ClickEvent event) {
                popup.hide();
            }
        });
    }

    @Override
    public Widget asWidget() {
        // Returns the menu button, so the header shows the button while the dialog stays detached
        // until the about item is chosen.
        return aboutMenu.getButton().asWidget();
    }
}
