package de.lanritro.portal.base.client.app.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;

/**
 * Message object to change content within 
 * the web application's main content.
 *
 */
public class ChangeMainContent {
	
	@In(1)
	ContentType contentType;
	
	@In(2)
	ListRequestData listRequestData;
	
	@In(3)
	String detailUrl;
	
	@In(4)
	String headerUrl;
}
