package de.lanritro.portal.base.client.auth.logout.event;

import com.gwtplatform.dispatch.annotation.GenEvent;

import de.lanritro.Copyright;

/**
 * Source of {@link LogoutDoneEvent}: the server has ended the session.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class LogoutDone
{
}
