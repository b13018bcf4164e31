/*
 * JAXB adapter for the min and max attributes of DateRangeFilterType, converting between XML text
 * and Date by delegating both directions to DateConverter.
 */
package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import de.lanritro.portal.base.server.jaxb.util.DateConverter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1 extends XmlAdapter<String, Date>
{

    @Override
    public Date unmarshal(String value)
    {
        return DateConverter.parse(value);
    }

    @Override
    public String marshal(Date value)
    {
        return DateConverter.serialize(value);
    }

}
