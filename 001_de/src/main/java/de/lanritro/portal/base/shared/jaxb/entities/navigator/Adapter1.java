/*
 * Lets JAXB map XML date strings to java.util.Date and back by delegating each direction to
 * DateConverter.
 */
package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import de.lanritro.portal.base.server.jaxb.util.DateConverter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1
    extends XmlAdapter<String, Date> {


    @Override
    public Date unmarshal(String value) {
        return (DateConverter.parse(value));
    }

    @Override
    public String marshal(Date value) {
        // When writing XML, JAXB gets the text form of the Date from DateConverter.serialize.
        return (DateConverter.serialize(value));
    }

}
