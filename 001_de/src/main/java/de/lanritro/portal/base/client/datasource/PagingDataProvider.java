/*
 * Contract of a client paging provider: attach a table manager, bind and unbind its bus handlers,
 * and read the URLs and global search.
 */
package de.lanritro.portal.base.client.datasource;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.TableManager;

@Copyright("Copyright \u00a9 by Example Vendor Ltd. All rights reserved.")
public interface PagingDataProvider{
    void setTableManager(TableManager tableMan);

    void bind();

    void unbind();

    String getGlobalSearch();

    String getListerUrl();

    String getListerUrlWithParams();
}
