/*
 * Callback that receives either a storage result through onResponse or a bare failure notice.
 */
package de.lanritro.portal.base.client.lister.persistence.storage;

import de.lanritro.Copyright;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public interface ResponseHandler<T>
{
  void onResponse(T response);
  void onFailure();
}
