/*
 * Describes a dispatch call with no inputs; its generated result carries five version strings for
 * the base components and the application.
 */
package de.lanritro.portal.base.shared.version.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;

@GenDispatch(isSecure=false, serviceName="dispatch/")
@Copyright(value="Copyright © by Example Vendor Ltd. All rights reserved.")
public class LoadVersion {
  @Out(1) String baseComponentsVersion;
  @Out(2) String baseComponentsRevision;
  @Out(3) String applicationName;
  @Out(4) String applicationVersion;
  @Out(5) String applicationRevision;
}
