/*
 * Loads two properties files from the classpath root once, at construction, and answers version
 * queries from them. The base library's name, version and revision come from
 * BaseVersion.properties, and the application's come from Version.properties. A missing or
 * unreadable file is logged and leaves an empty set, so the getters then return null instead of
 * failing.
 */
package de.lanritro.portal.base.server.rpc.util;

import de.lanritro.Copyright;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Reads version information in BaseVerson.properties and Version.properties.
 * Use BaseVersion.properties to read version info for the base library.
 * Use Version.properties to read version info for the application. 
 * <br><br>
 * Properties files must be located in the root of the classpath.
 *
 */
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public final class VersionFileReader implements VersionReader {
	private static final Logger logger = Logger.getLogger(VersionFileReader.class);

	private static final String VERSION_PROPERTIES = "/Version.properties";
	private static final String BASE_VERSION_PROPERTIES = "/BaseVersion.properties";
	private static final String PROJECT_NAME = "projectName";
	private static final String PROJECT_VERSION = "projectVersion";
	private static final String PROJECT_REVISION = "projectRevision";
	
	Properties baseProperties = null;
	Properties properties = null;
	
	@Inject
	public VersionFileReader(){
		// Both files are read eagerly here and the getters never reload, so a change to the files
		// needs a new instance.
		baseProperties = readProperties(BASE_VERSION_PROPERTIES);
		properties = readProperties(VERSION_PROPERTIES);
	}
	

	Properties readProperties(String propertiesRef) {
		Properties properties = null;
		properties = new Properties();

		// The leading slash makes Class.getResourceAsStream look from the classpath root rather
		// than from this class's package.
		final InputStream resource = getClass().getResourceAsStream(propertiesRef);

		if (resource != null) {
			try{
				properties.load(resource);
			} catch (IOException e) {
				logger.error("Error reading data from file " + propertiesRef, e);
			} finally {
				try {
					resource.close();
				} catch (IOException e) {
					// Resource cannot be closed.
				}
			}
		} else {
			logger.error("Can't find file " + propertiesRef +" on classpath.");
		}
		
		// Never null. The set may be empty, or partly filled if loading failed midway.
		return properties;
	}


	@Override public String activityVersion() {
		return baseProperties.getProperty(PROJECT_VERSION);
	}
	
	@Override public String activityRevision() {
		return baseProperties.getProperty(PROJECT_REVISION);
	}

	@Override public String activityName() {
		return baseProperties.getProperty(PROJECT_NAME);
	}

	@Override public String projectName() {
		return properties.getProperty(PROJECT_NAME);
	}
	
	@Override public String projectVersion() {
		return properties.getProperty(PROJECT_VERSION);
	}

	@Override public String projectRevision() {
		// A value still equal to the literal placeholder text is reported as null, the same as an
		// absent revision.
		return "${env.SVN_REVISION}".equals(properties.getProperty(PROJECT_REVISION)) ? null : properties.getProperty(PROJECT_REVISION);
	}
}
