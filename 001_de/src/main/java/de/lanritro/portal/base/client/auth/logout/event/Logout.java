package de.lanritro.portal.base.client.auth.logout.event;

import com.gwtplatform.dispatch.annotation.GenEvent;

import de.lanritro.Copyright;

/**
 * Source of {@link LogoutEvent}: the user asks to log out.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class Logout
{
}
