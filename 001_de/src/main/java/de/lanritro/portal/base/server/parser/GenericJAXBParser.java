/*
 * Unmarshals an XML stream into an instance of a requested JAXB type; the class has only a static
 * method and a private constructor, so it is never instantiated.
 */
package de.lanritro.portal.base.server.parser;

import de.lanritro.Copyright;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class GenericJAXBParser {

    /**
     * Private Ctor.
     */
    private GenericJAXBParser() {
    }
    
    @SuppressWarnings("unchecked")
    public static <T> T parse(InputStream in, Class<T> type) throws JAXBException {


        JAXBContext jc = JAXBContext.newInstance(type);    
        Unmarshaller u = jc.createUnmarshaller();    
        Object object = u.unmarshal(in);
        
        // The root element may map to another bound class, and anything not assignable to type
        // ends in a ClassCastException instead of an unchecked cast.
        if (type.isAssignableFrom(object.getClass())){
            return (T) object;
        }
        throw new ClassCastException("The type " +type.toString()+ " is not assignable to the type " +object.getClass().toString());

    
    }

}
