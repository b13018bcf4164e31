/*
 * Sort direction of a column, with NONE meaning no active sort.
 */
package de.lanritro.portal.base.client.menutable.persistence;

import de.lanritro.Copyright;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public enum Sorting {

    NONE,
    ASC,
    DESC
}
