/*
 * Event payload carrying a loaded ApplicationConfig; UserMenuPresenter listens for the
 * ApplicationConfigResponseEvent built from it and reads the user links of the config.
 */
package de.lanritro.portal.base.client.applicationConfig.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;

/**
 * Source of {@link ApplicationConfigResponseEvent}.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class ApplicationConfigResponse
{
	@In(1)
	ApplicationConfig	applicationConfig;
}
