/*
 * Holds a folder id and base uri pair as plain mutable state with no checks; both fields start
 * null, and the final accessors cannot be overridden by subclasses.
 */
package de.lanritro.portal.base.client.navigator;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Acme Corp. All rights reserved.")
public class NavigatorState{

    private String folderId;
    private String baseUri;



    public final String getFolderId() {
        return folderId;
    }



    public final void setFolderId(String folderId) {
        this.folderId = folderId;
    }



    public final String getBaseUri() {
        return baseUri;
    }



    public final void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }


}
