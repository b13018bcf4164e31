/*
 * Declares one output at position 1: the footer content as an HTML string.
 */
package de.lanritro.portal.base.client.config.event;

import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;

@Copyright("Copyright © by Acme Corp. All rights reserved.")
public class LoadFooterContentResponse {
	@Out(1)
	String html;
}
