/*
 * Kind of access to a stored entry, passed to displacement bookkeeping.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.local;

import de.lanritro.Copyright;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public enum AccessType
{
  READ,
  WRITE,
  REMOVE
}
