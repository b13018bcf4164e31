/*
 * Serialises any JAXB-annotated object to an XML string, building a JAXBContext from the object's
 * runtime class on every call and marshalling into a StringWriter.
 */
package de.lanritro.portal.base.server.parser;

import de.lanritro.Copyright;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.log4j.Logger;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class GenericJAXBGenerator{
    private static final Logger logger = Logger.getLogger(GenericJAXBGenerator.class);
    
    /**
     * Returns null if marshalling fails, after logging the JAXBException; a null entity fails
     * earlier with a NullPointerException from getClass.
     */
    public static <T> String generate(Object entity) {
        String result = null;
        
        try {
            JAXBContext context = JAXBContext.newInstance(entity.getClass());
            Marshaller marshaller = context.createMarshaller();
            
            StringWriter writer = new StringWriter();
            marshaller.marshal(entity, writer);
            
            result = writer.toString();
        } catch (JAXBException e) {
            logger.error(e.getMessage(), e);
        }
        
        return result;
    }
}
