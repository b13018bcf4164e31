package de.lanritro.portal.base.client.menutable;

import com.google.gwt.dom.client.Element;

/**
 * Needed because we implement a celltable that provides its own DOM elements besides the table.
 * Sometimes we have to find those elements and adjust them. While it is possible to search through
 * the DOM, this is error prone since the same cell could be used to create multiple cells.
 * 
 * Therefore the CellTable can implement the {@link HeaderCellIdProvider}, which may be used by the
 * {@link BasicMenuTable}, to avoid ID collisions.
 */
public interface HeaderCellIdProvider {

	/**
	 * Returns the Id of certain sub elements of a HeaderCell.
	 * 
	 * @param subElementsName
	 */
	String getId(String subElementsName);

	/**
	 * Searches for the correct Element by its id, by combining the hashCode of the cell and
	 * the respective subElementName.
	 * 
	 * @param name
	 * @return the element with that id
	 */
	Element getElementByName(String name);
}
