package de.lanritro.portal.base.server.rpc;

import de.lanritro.Copyright;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * Handles HttpResponse and calls abstract parse function with the response
 * content input stream
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public abstract class HttpResponseParser<A> implements ResponseHandler<A> {
    private final static Logger logger = Logger.getLogger(HttpResponseParser.class);

    public A handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
        A result = null;
        HttpEntity httpEntity = response.getEntity();

        // A response without an entity yields null and skips parsing.
        if (httpEntity != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("content-length: " + httpEntity.getContentLength());
            }
            try {
                result = parse(httpEntity.getContent());
            } catch (Exception e) {
                // Parse failures are wrapped in IOException, so the caller treats them like
                // transport errors.
                throw new IOException(e);
            }
        }

        // Consuming drains the stream so the connection can be released. It does nothing for a
        // null entity and is skipped when parsing throws.
        EntityUtils.consume(httpEntity);
        return result;
    }

    /**
     * Implements the HttpResponse parsing using an InputStream
     * @param inputStream inputStream of HTTP response
     * @return the parsed object
     * @throws Exception throws an Exception, when a error occurs
     */
    public abstract A parse(InputStream inputStream) throws Exception;

}
