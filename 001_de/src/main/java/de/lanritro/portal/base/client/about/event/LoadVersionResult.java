/*
 * Holds five version and name strings; the @In numbers match the parameter order of the
 * LoadVersionResultEvent constructor.
 */
package de.lanritro.portal.base.client.about.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class LoadVersionResult 
{
  @In(1)
  String baseComponentsVersion;
  
  @In(2)
  String baseComponentsRevision;
  
  @In(3)
  String applicationName;
  
  @In(4)
  String applicationVersion;
  
  @In(5)
  String applicationRevision;
  

}
