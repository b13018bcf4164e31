/*
 * Event payload carrying one DataPage of rows; GWTP's @GenEvent builds DataPageResponseEvent from
 * it.
 */
package de.lanritro.portal.base.client.datasource.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataPage;

/**
 * Source of {@link DataPageResponseEvent}.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class DataPageResponse
{
	@In(1)
	DataPage	data;
}
