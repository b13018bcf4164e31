/*
 * Keeps an ordered list of item ids for a filter entry. The list is copied when set and when read,
 * so changes to those lists never reach it; addItemId is the only way to append in place.
 */
package de.lanritro.portal.base.shared.datasource.filter;

import de.lanritro.Copyright;

import java.util.ArrayList;
import java.util.List;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class EnumFilterInfo extends FilterInfo {
    private ArrayList<String> itemIds = new ArrayList<String>();

    public EnumFilterInfo() {
        super();
    }

    public EnumFilterInfo(String id) {
        super(id);
    }

    public List<String> getItemIds() {

        return new ArrayList<String>(this.itemIds);
    }

    public void setItemIds(List<String> itemIds) {
        // Passing null makes the ArrayList copy constructor throw NullPointerException.
        this.itemIds = new ArrayList<String>(itemIds);
    }

    public void addItemId(String itemId) {
        this.itemIds.add(itemId);
    }

    @Override
    public String toString() {
        StringBuilder listString = new StringBuilder();

        // Each id is followed by two spaces, so ids a and b render as "a  b  ", with a trailing
        // newline after the whole string.
        for (String id : this.getItemIds()) {
            listString.append(id);
            listString.append("  ");
        }

        return this.getClass().getName() + ":: " + super.toString() + " values: " + listString + "\n";
    }

}
