/*
 * Base for dispatch handlers whose actions are answered by a backend over HTTP. Subclasses call
 * sendGetRequest or sendPostRequest with a request URI, which X4URLBuilder turns into a full URL,
 * and get back the response parsed into T. Each call builds a new HttpExecutor that wraps the
 * given XMLResponseParser, so no HTTP state is kept between calls.
 */
package de.lanritro.portal.base.server.rpc;

import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.rpc.shared.Action;
import com.gwtplatform.dispatch.rpc.shared.Result;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;

import java.io.InputStream;

import javax.servlet.ServletContext;

/**
 * Abstract ActionHandler with HttpExecutor included.
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public abstract class AbstractActionHandler<A extends Action<R>, R extends Result, T> implements ActionHandler<A, R> {
    private final ServletContext servletContext;
    private final X4URLBuilder urlBuilder;

    public AbstractActionHandler(ServletContext servletContext, X4URLBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
        this.servletContext = servletContext;
    }

    /**
     * Failures reach the caller as ActionException, including statuses other than 200 and 204 as
     * mapped by HttpExecutor. A 204 reply or a null parser gives null.
     */
    public final T sendGetRequest(final String requestURI, final XMLResponseParser<T> resultParser) throws ActionException {
        HttpExecutor<T> http = createHttpExecutor(resultParser);
        return http.get(urlBuilder.createX4Url(requestURI));

    }

    /**
     * data is sent as is, as a UTF-8 body labeled application/xml.
     */
    public final T sendPostRequest(final String requestURI, final String data, final XMLResponseParser<T> resultParser) throws ActionException {
        HttpExecutor<T> http = createHttpExecutor(resultParser);
        return http.post(urlBuilder.createX4Url(requestURI), data);
    }

    /**
     * Creates an HttpExecutor that parses the http result with the given parser.
     * @param resultParser the parser that will be used to parse the http result; if <code>null</code>, the result is <code>null</code>.
     * @return the HttpExecutor
     */
    private HttpExecutor<T> createHttpExecutor(final XMLResponseParser<T> resultParser) {
        // HttpResponseParser.handleResponse supplies the entity stream and consumes it afterwards,
        // so the body is read to its end even when no parser is given.
        return new HttpExecutor<T>(new HttpResponseParser<T>() {
                    @Override
                    public T parse(InputStream in) throws Exception {
                        if (resultParser == null) {
                            return null;
                        }
                        return resultParser.parse(in);
                    }
                }, servletContext);
    }

    /**
     * @return the servletContext
     */
    protected ServletContext getServletContext() {
        return servletContext;
    }

}
