/*
 * Bridges XML text and Date for JAXB, handing each direction to DateConverter.
 */
package de.lanritro.portal.base.shared.jaxb.entities.applicationConfig;

import de.lanritro.portal.base.server.jaxb.util.DateConverter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1 extends XmlAdapter<String, Date>
{
  @Override
  public Date unmarshal(String value)
  {
    // Called by JAXB on unmarshalling; the XML text passes through unchanged.
    return DateConverter.parse(value);
  }

  @Override
  public String marshal(Date value)
  {
    return DateConverter.serialize(value);
  }
}
