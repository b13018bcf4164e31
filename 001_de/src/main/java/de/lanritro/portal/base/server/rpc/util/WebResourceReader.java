package de.lanritro.portal.base.server.rpc.util;

import de.lanritro.Copyright;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * Reads the contents of a given resource from the servlet context
 * 
 */
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public class WebResourceReader {
	private static final Logger logger = Logger.getLogger(WebResourceReader.class);

	/**
	 * Reads Template file <code>resourceRef</code> from the servlet context
	 * into a string.
	 * @param servletContext
	 * @param resourceRef
	 * @return <code>null</code> if the contents cannot be decoded as UTF-8
	 */
	public static String readResource(ServletContext servletContext, String resourceRef){
		String result = null;
		// Reads in chunks of 1024 bytes.
		byte[] buffer = new byte[1024];
		int count = 0;
		
		// A missing resource surfaces as an IOException on the first read. It is logged, and an
		// empty string is returned.
		BufferedInputStream in = new BufferedInputStream(servletContext.getResourceAsStream(resourceRef));

		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		
		try{
			// Stops at end of stream (-1). Bytes read before an IOException are kept.
			while ((count = in.read(buffer)) > 0) {
				bao.write(buffer, 0, count);
				count = 0;
			}
		} catch (IOException e) {
			logger.error("Error reading " + resourceRef, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// resource cannot be closed
			}
		}

		try {
			result = bao.toString("UTF-8");
		} catch (UnsupportedEncodingException uee) {
			
			logger.error("Resource "+resourceRef+" contains non-UTF-8 characters. Cannot deliver contents.", uee);
		}
		
		return result;
	}	
}
