/*
 * Declares, through @In positions 1 to 7, the seven values a ListerSelectionEvent carries, in the
 * same order as that event's constructor parameters; the class has no behaviour of its own.
 */
package de.lanritro.portal.base.client.lister.event;

import com.google.gwt.view.client.Range;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

// Field specification matching ListerSelectionEvent
@Copyright("Copyright © by Sample Vendor Inc. All rights reserved.")
public class ListerSelection {

	@In(1)
	String pKValue;

	@In(2)
	String pKId;

	@In(3)
	String displayName;

	@In(4)
	String displayValue;

	@In(5)
	Range selectionRange;

	@In(6)
	String detailUri;

	@In(7)
	String baseUri;
}
