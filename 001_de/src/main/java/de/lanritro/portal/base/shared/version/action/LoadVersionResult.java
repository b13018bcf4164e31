/*
 * Holds the five version strings returned by a version-loading dispatch call, as a GWTP Result.
 * The public constructor sets every field and the getters read them back. equals, hashCode and
 * toString each visit the same five fields in the same order, and treat null as a value of its
 * own.
 */
package de.lanritro.portal.base.shared.version.action;

import com.gwtplatform.dispatch.rpc.shared.Result;

public class LoadVersionResult implements Result {
  String baseComponentsVersion;
  String baseComponentsRevision;
  String applicationName;
  String applicationVersion;
  String applicationRevision;

  /**
   * Leaves every field null; it is protected so ordinary callers must use the full constructor,
   * while GWT serialization can still create an empty instance before filling its fields.
   */
  protected LoadVersionResult() {
  }

  public LoadVersionResult(String baseComponentsVersion, String baseComponentsRevision, String applicationName, String applicationVersion, String applicationRevision) {
    this.baseComponentsVersion = baseComponentsVersion;
    this.baseComponentsRevision = baseComponentsRevision;
    this.applicationName = applicationName;
    this.applicationVersion = applicationVersion;
    this.applicationRevision = applicationRevision;
  }

  public String getBaseComponentsVersion() {
    return this.baseComponentsVersion;
  }

  public String getBaseComponentsRevision() {
    return this.baseComponentsRevision;
  }

  public String getApplicationName() {
    return this.applicationName;
  }

  public String getApplicationVersion() {
    return this.applicationVersion;
  }

  public String getApplicationRevision() {
    return this.applicationRevision;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance never equals
    // a LoadVersionResult.
    if (getClass() != obj.getClass()) {
      return false;
    }
    LoadVersionResult other = (LoadVersionResult) obj;
    // The same rule applies to each field: two nulls match, a single null fails, otherwise
    // String.equals decides.
    if (baseComponentsVersion == null) {
      if (other.baseComponentsVersion != null) {
        return false;
      }
    } else if (!baseComponentsVersion.equals(other.baseComponentsVersion)) {
      return false;
    }
    if (baseComponentsRevision == null) {
      if (other.baseComponentsRevision != null) {
        return false;
      }
    } else if (!baseComponentsRevision.equals(other.baseComponentsRevision)) {
      return false;
    }
    if (applicationName == null) {
      if (other.applicationName != null) {
        return false;
      }
    } else if (!applicationName.equals(other.applicationName)) {
      return false;
    }
    if (applicationVersion == null) {
      if (other.applicationVersion != null) {
        return false;
      }
    } else if (!applicationVersion.equals(other.applicationVersion)) {
      return false;
    }
    if (applicationRevision == null) {
      if (other.applicationRevision != null) {
        return false;
      }
    } else if (!applicationRevision.equals(other.applicationRevision)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 23, then for each field multiplies by 37 and adds that field's hash, using 1 for
    // null. With all fields null this gives 852, 31525, 1166426, 43157763 and finally 1596837232.
    // Larger values wrap around silently in int arithmetic.
    int hashCode = 23;
    hashCode = hashCode*37 + (baseComponentsVersion == null ? 1 : baseComponentsVersion.hashCode());
    hashCode = hashCode*37 + (baseComponentsRevision == null ? 1 : baseComponentsRevision.hashCode());
    hashCode = hashCode*37 + (applicationName == null ? 1 : applicationName.hashCode());
    hashCode = hashCode*37 + (applicationVersion == null ? 1 : applicationVersion.hashCode());
    hashCode = hashCode*37 + (applicationRevision == null ? 1 : applicationRevision.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Nulls print as the word null, so an all-null result prints
    // LoadVersionResult[null,null,null,null,null].
    return "LoadVersionResult[" + baseComponentsVersion + "," + baseComponentsRevision + "," + applicationName + "," + applicationVersion + "," + applicationRevision + "]";
  }
}
