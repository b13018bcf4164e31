package de.lanritro.portal.base.client.about.event;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class LoadVersion 
{
  
}
