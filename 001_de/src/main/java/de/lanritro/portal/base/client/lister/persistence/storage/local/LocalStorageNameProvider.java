/*
 * Builds every local storage key used by the persistence storages from a fixed prefix, the user's
 * login name and the context's navigator id, keeping keys of different users and navigators apart.
 * Persistent entries, folder metadata and autosave keys each branch off that common prefix with
 * their own part. The login name is read once at construction. A null UserManager leaves it null,
 * and string concatenation then puts "null" into every key.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.local;

import com.google.inject.Inject;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.lister.persistence.context.PersistenceContext;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public class LocalStorageNameProvider
{
  static final String METADATA_PREFIX = "metadata.";
  static final String PERSISTENCE_STORAGE_NAME_PREFIX = "lpd.";
  static final String FOLDER_NAME_PREFIX = "folder_";

  static final String AUTOSAVE_NAME_PART = "autosave.";
  static final String PERSISTENT_NAME_PART = "persistent.";

  /**
   * Fixed for the provider's lifetime, so a later login change is not reflected in the keys.
   */
  private final String userLoginName;

  @Inject
  public LocalStorageNameProvider(UserManager userManager)
  {
    if (userManager == null)
    {
        userLoginName = null;
    }
    else
    {
        userLoginName = userManager.getLoginName();
    }
  }

  /**
   * Package-private constructor that takes the login name directly instead of a UserManager.
   */
  LocalStorageNameProvider(String userLoginName)
  {
    this.userLoginName = userLoginName;
  }

  public String getUserLoginName()
  {
    return userLoginName;
  }

  public String getFullEntryName(PersistenceContext context, Entry entry)
  {
    return getPrefixForEntryName(context) + entry.getStorageName();
  }

  public String getPrefixForEntryName(PersistenceContext context)
  {
    return getPersistentNamePrefix(context) + FOLDER_NAME_PREFIX;
  }

  public String getFolderMetadataName(PersistenceContext context, String dataTypeName, String folderId)
  {
    return getFolderMetadataPrefix(context, dataTypeName) + folderId;
  }

  /**
   * For login "u1", navigator "n1" and type "T" this gives
   * "lpd.u1.n1.persistent.metadata.T.folder_", to which getFolderMetadataName appends the folder
   * id.
   */
  public String getFolderMetadataPrefix(PersistenceContext context, String dataTypeName)
  {
    return getPersistentNamePrefix(context)
        + METADATA_PREFIX + dataTypeName + "." + FOLDER_NAME_PREFIX;
  }

  public String getPersistentNamePrefix(PersistenceContext context)
  {
    return getCommonNamePrefix(context) + PERSISTENT_NAME_PART;
  }

  /**
   * Login "u1", navigator "n1" and folder "7" give "lpd.u1.n1.autosave.folder_7", so removeAll's
   * scan over the persistent folder prefix does not match it.
   */
  public String getAutosaveName(PersistenceContext context, String folderId)
  {
    return getCommonNamePrefix(context) + AUTOSAVE_NAME_PART + FOLDER_NAME_PREFIX + folderId;
  }

  /**
   * Every key starts with this. The dot after each part keeps navigator "n1" from matching "n10"
   * in prefix searches.
   */
  public String getCommonNamePrefix(PersistenceContext context)
  {
    return PERSISTENCE_STORAGE_NAME_PREFIX + userLoginName + "." + context.getNavigatorId() + ".";
  }
}
