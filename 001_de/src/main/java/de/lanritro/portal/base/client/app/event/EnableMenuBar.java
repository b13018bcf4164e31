/*
 * Declares, in @In order 1 to 4, the values EnableMenuBarEvent carries: enable flag, icon size,
 * multi-selection flag and selection delegate.
 */
package de.lanritro.portal.base.client.app.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.portal.base.client.menutable.controlcolumn.MultiSelectionCell;

/**
 * Message object to send change iconSize, 
 * request message
 *
 */
public class EnableMenuBar {
	@In(1)
	boolean enable;
	
	@In(2)
	int iconSize;
	
	@In(3)
	boolean enableMultiSelection;
	
	@In(4)
	MultiSelectionCell.MultiSelectionDelegate multiSelectionDelegate;
}
