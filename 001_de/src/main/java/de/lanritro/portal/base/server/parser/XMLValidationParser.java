/*
 * Base for XML response parsers; it reads the stream into a dom4j Document and leaves building the
 * entity to subclasses through onParse. The final parse method picks the reader. In development
 * mode, and only if the schema named by getXSDLocation is found on the classpath, a
 * schema-validating SAX parser backs the reader; otherwise a plain SAXReader is used. External
 * general and parameter entities are switched off on whichever reader was chosen before the stream
 * is read.
 */
package de.lanritro.portal.base.server.parser;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.util.PropertySystemConfig;
import de.lanritro.portal.base.server.rpc.util.SystemConfig;
import de.lanritro.portal.base.shared.datasource.DataPage;

import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * The abstract base class for all x4 response parsers. You can set you Schema-Location (valid in development-mode)
 * and the parsing logic in the onParse Method.
 * 
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public abstract class XMLValidationParser<T> implements XMLResponseParser<T> {
    
    /**
     * Static, so every subclass instance shares one configuration object; isDevelopment is checked
     * on each parse call.
     */
    protected static final SystemConfig config = new PropertySystemConfig();

    private static final Logger logger = Logger.getLogger(XMLValidationParser.class);
    
    /**
     * In development mode the document is validated against the schema from getXSDLocation, if that
     * schema is found on the classpath. Otherwise a plain, non-validating reader is used.
     */
    @Override
    public final T parse(InputStream in) throws DocumentException, SAXException, ParserConfigurationException {
        SAXReader reader = null;
        
        // Outside development mode getXSDLocation is never called and no schema is loaded.
        if(config.isDevelopment()){
            InputStream schemaIn = DataPage.class.getClassLoader().getResourceAsStream(getXSDLocation());
            
            // A missing schema is not an error: the warning below is logged and parsing falls back
            // to the plain reader.
            if(schemaIn != null){
                SAXParserFactory factory =  SAXParserFactory.newInstance();
                
                SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
                
                
                Source source = new StreamSource(schemaIn);
                /*
                 * Setting the SystemId lets the validator resolve relative includes of the schema.
                 */
                source.setSystemId(this.getClass().getClassLoader().getResource(getXSDLocation())
                        .toString());
                
                // Attaching the schema to the factory makes every SAXParser it creates validate
                // against it, including the one wrapped below.
                factory.setSchema(schemaFactory.newSchema(source));
                SAXParser parser = factory.newSAXParser();
    
                
                reader = new SAXReader(parser.getXMLReader());
            }else{
                logger.warn("Could not find resource " + getXSDLocation() + " on classpath. No validation occurs.");
            }
        }

        // Reached with null in production mode and when the schema was missing, for example in
        // development with no file at getXSDLocation.
        if(reader == null){
            reader = new SAXReader();
        }

        // external entities are not resolved
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        // onParse receives the fully read document; subclasses cannot bypass the reader selection
        // because parse is final.
        return onParse(reader.read(in));
    }

    /**
     * Builds the result from the parsed document.
     * @param document the parsed document
     * @return the parsed entity
     * @throws DocumentException 
     */
    protected abstract T onParse(Document document) throws DocumentException;

    /**
     * @return a String describing the path to the schema used for validation, starting from the classpath.
     */
    protected abstract String getXSDLocation();
    
}
