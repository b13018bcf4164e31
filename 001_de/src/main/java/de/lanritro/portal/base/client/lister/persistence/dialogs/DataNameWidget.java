package de.lanritro.portal.base.client.lister.persistence.dialogs;

import com.google.gwt.user.client.ui.IsWidget;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public interface DataNameWidget extends IsWidget {

    String getCaption();

    void setDataName(String dataName);

    String getDataName();
}
