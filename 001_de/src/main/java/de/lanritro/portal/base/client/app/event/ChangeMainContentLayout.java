package de.lanritro.portal.base.client.app.event;

import com.gwtplatform.dispatch.annotation.In;

/**
 * Message object to change main content layout with respect to
 * contentHeader height
 *
 */
public class ChangeMainContentLayout {
	@In(1)
	Integer topContentHeight;
	@In(2)
	Integer contentHeaderHeight;
	
}
