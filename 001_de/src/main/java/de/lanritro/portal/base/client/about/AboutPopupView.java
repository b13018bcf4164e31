/*
 * View for the about content: it builds the UiBinder widget, adds a logo to the wrapper panel and
 * holds the version and revision strings set by the presenter. The setters only store values.
 * updateContent formats them into the application and activities labels and sets the "based on"
 * text. A revision part is appended only when the revision is non-null and non-empty.
 */
package de.lanritro.portal.base.client.about;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.header.Logo;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class AboutPopupView extends ViewImpl implements AboutPopupPresenter.MyView {

    @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
    public static interface Binder extends UiBinder<Widget, AboutPopupView> {
    }

    private static final String SPACE = " ";
    private static final String VERSION = "Version:";
    private static final String ACTIVITIES = "X4 Activities";
    private static final String REV = "rev.";

    private final Widget widget;
    private final BaseComponentsConstants constants;

    @UiField
    FlowPanel logoWrapper;
    @UiField
    Label appVersionLabel;
    @UiField
    Label basedOnLabel;
    @UiField
    Label actVersionLabel;

    /**
     * These hold their values until updateContent runs; a version still null at that point is
     * printed as "null" by string concatenation.
     */
    private String appVersion;
    private String appRevision;
    private String actVersion;
    private String actRevision;

    @Inject
    @UiConstructor
    public AboutPopupView(final Binder binder, final BaseComponentsConstants constants,
            final ClientConfiguration clientConfig) {
        super();
        this.constants = constants;
        // createAndBindUi fills the UiFields, so logoWrapper can only be used after this call.
        this.widget = binder.createAndBindUi(this);
        logoWrapper.add(new Logo(clientConfig));
    }

    @Override
    public Widget asWidget() {
        return widget;
    }

    @Override
    public void updateContent() {
        final StringBuilder appSb = new StringBuilder();
        // With appVersion "2.1" and appRevision "345" this yields "Version: 2.1 rev. 345"; a null
        // or empty revision yields just "Version: 2.1".
        appSb.append(VERSION + SPACE + appVersion);
        if (appRevision != null && !appRevision.isEmpty()) {
            appSb.append(SPACE + REV + SPACE + appRevision);
        }
        appVersionLabel.setText(appSb.toString());
        basedOnLabel.setText(constants.based());
        final StringBuilder actSb = new StringBuilder();
        // Same format with the fixed prefix, so version "1.0" and revision "12" give "X4
        // Activities 1.0 rev. 12".
        actSb.append(ACTIVITIES + SPACE + actVersion);
        if (actRevision != null && !actRevision.isEmpty()) {
            actSb.append(SPACE + REV + SPACE + actRevision);
        }
        actVersionLabel.setText(actSb.toString());
    }

    @Override
    public void setActivitiesVersion(String version) {
        this.actVersion = version;
    }

    @Override
    public void setActivitiesRevision(String revision) {
        this.actRevision = revision;
    }

    @Override
    public void setApplicationVersion(String version) {
        this.appVersion = version;
    }

    @Override
    public void setApplicationRevision(String revision) {
        this.appRevision = revision;
    }
}
