/*
 * Declares a dispatch action that takes a button-configuration URL and returns an action-bar
 * ActionButtonConfig entity. GWTP's @GenDispatch generates the action and result types from the
 * numbered fields.
 */
package de.lanritro.portal.base.shared.actionbar.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenDispatch(serviceName = "dispatch/", isSecure = false)
public class ActionButtonConfig {
	 
	@In(1)
	String buttonConfigURL;
	/**
	 * Fully qualified because the entity has the same simple name as this declaring class.
	 */
	@Out(1)
	de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig actionButtonConfigs;

}
