/*
 * Sends one GET or POST to a backend with Apache HttpClient on behalf of the current servlet
 * request, and turns the reply into a value of type A or an ActionException. The get and post
 * methods build the request and end in innerRequest. innerRequest creates a fresh client whose
 * interceptor copies authentication, language, remote user and selected headers from the client
 * request held by X4PSecurityCookieFilter. It then maps the status code to a parsed result or an
 * exception. Configured backend response headers are passed back to the client response.
 */
package de.lanritro.portal.base.server.rpc;

import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.filter.X4PSecurityCookieFilter;
import de.lanritro.portal.base.server.rpc.util.SecurityLogic;
import de.lanritro.portal.base.shared.config.ConfigKey;
import de.lanritro.portal.base.shared.exception.MethodNotAllowedException;
import de.lanritro.portal.base.shared.exception.NotAuthenticatedActionException;
import de.lanritro.portal.base.shared.exception.NotAuthorizedActionException;
import de.lanritro.portal.base.shared.exception.NotFoundException;
import de.lanritro.portal.base.shared.exception.RestServiceUnavailableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HttpContext;
import org.apache.log4j.Logger;

/**
 * helper class which wraps apache http client
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public class HttpExecutor<A> {
    private final static String SEPARATOR = ",";
    private static final String X4P_COPY_HEADER = "x4p.copy.header";
    private static final String UTF_8 = "UTF-8";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_XML = "application/xml";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    /**
     * This header carries the servlet's authenticated remote user to the backend and is added only
     * when getRemoteUser is non-null.
     */
    private static final String SSO_REMOTE_USER = "X-X4-SSO-Remote-User";
    private static final String LOGIN_FAILED_HEADER = "X-X4-Login-Failed";
    private final static Logger logger = Logger.getLogger(HttpExecutor.class);
    private final HttpResponseParser<A> httpParser;
    /**
     * This per-executor SecurityLogic is the same instance used by the request interceptor and by
     * the response handling in innerRequest.
     */
    private final SecurityLogic logic;
    private final ServletContext servletContext;
    /**
     * These client request headers are forwarded to the backend with all their values; the set is
     * fixed in the static block.
     */
    private final static Collection<String> COPY_REQUEST_HEADERS = new HashSet<String>();
    /**
     * Backend response header names to pass back to the client. The set is static and shared by
     * all executors, and it is filled from servlet configuration each time an executor is
     * constructed.
     */
    private final static Collection<String> COPY_RESPONSE_HEADERS;

    static {
        COPY_REQUEST_HEADERS.add("Origin");
        COPY_REQUEST_HEADERS.add("Referer");
        COPY_REQUEST_HEADERS.add("Cookie");
        COPY_REQUEST_HEADERS.add("User-Agent");
        COPY_REQUEST_HEADERS.add("x-forwarded-for");
        COPY_REQUEST_HEADERS.add("x-forwarded-server");
        COPY_REQUEST_HEADERS.add("x-forwarded-host");

        COPY_RESPONSE_HEADERS = new HashSet<String>();
    }

    public HttpExecutor(HttpResponseParser<A> parser, ServletContext servletContext) {
        httpParser = parser;
        this.servletContext = servletContext;
        logic = new SecurityLogic();
        // This runs on every construction. Because the set ignores duplicates, repeated
        // constructions with the same configuration leave it unchanged.
        initCopyResponseHeaders();
    }

    private void initCopyResponseHeaders() {
        String headers = servletContext.getInitParameter(X4P_COPY_HEADER);
        // A null, empty or blank parameter adds nothing. Otherwise each comma-separated piece is
        // added as split, and is later compared by exact, case-sensitive name against backend
        // response headers.
        if (headers != null && !headers.trim().isEmpty()) {
            for (String string : headers.split(SEPARATOR)) {
                COPY_RESPONSE_HEADERS.add(string);
            }
        }
    }

    /**
     * The values go to the same SecurityLogic instance that innerRequest uses, so set them before
     * calling get or post.
     */
    public final void setCredentials(final String login, final String password) {
        logic.setCredentials(login, password);
    }

    public final void setRememberMe(final Boolean rememberMe) {
        logic.setRememberMe(rememberMe);
    }

    public final A get(final String url) throws ActionException {
        HttpGet get = new HttpGet(url);
        return innerRequest(get);
    }

    public final A get(final URI uri) throws ActionException {
        HttpGet get = new HttpGet(uri);
        return innerRequest(get);
    }

    public boolean hasX4Token() {
        return logic.hasX4Token();
    }

    /**
     * Do the concrete http request and parse the result using a given response parser.
     * @param requestMethod prepared HttpRequestBase
     * @return processed object
     * @throws ActionException if something goes wrong
     */
    private final A innerRequest(HttpRequestBase requestMethod) throws ActionException {
        A result = null;
        // A new client is created for each call and shut down in the finally block, so connections
        // are never reused between calls.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // One value bounds both connecting and waiting for data, in milliseconds; 0 means no
        // limit.
        int rpcTimeout = getRpcTimeoutFromConfiguration();
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, rpcTimeout);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, rpcTimeout);

        // The interceptor runs as the request is sent. It reads the incoming browser request from
        // X4PSecurityCookieFilter, which must still be set at that moment because the finally
        // block below removes it.
        httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
                                             public void process(final HttpRequest request, final HttpContext context) throws HttpException, IOException {
                                                 logic.setServerAuthentication(X4PSecurityCookieFilter.getHttpRequest(), request);
                                                 copyAcceptLanguage(X4PSecurityCookieFilter.getHttpRequest(), request);
                                                 //set X-X4-SSO-Remote-User
                                                 copyRemoteUser(X4PSecurityCookieFilter.getHttpRequest(), request);
                                                 copyHeaders(X4PSecurityCookieFilter.getHttpRequest(), request);
                                             }
                                         }
                                        );

        try {
            // Execute the method.
            HttpResponse response = httpClient.execute(requestMethod);

            // Only headers whose exact names were configured in x4p.copy.header are copied onto
            // the client response. This happens before the status is examined, so they are copied
            // for error replies too.
            for (Header header : response.getAllHeaders()) {
                if (COPY_RESPONSE_HEADERS.contains(header.getName())) {
                    X4PSecurityCookieFilter.getHttpResponse().addHeader(header.getName(), header.getValue());
                }
            }

            logic.setClientAuthentication(response, X4PSecurityCookieFilter.getHttpResponse());

            int statusCode = response.getStatusLine().getStatusCode();

            switch (statusCode) {
                case HttpStatus.SC_OK: {
                    // Only a 200 reply is parsed. handleResponse returns null when the response
                    // has no entity, and wraps parser failures in IOException, which the generic
                    // catch turns into an ActionException.
                    result = this.httpParser.handleResponse(response);
                }
                break;
                case HttpStatus.SC_UNAUTHORIZED: {
                    // The exception gets the X-X4-Login-Failed value as its reason when the
                    // backend sends that header.
                    NotAuthenticatedActionException notAutenticatedException = new NotAuthenticatedActionException("User isn't logged in.");
                    Header header = response.getFirstHeader(LOGIN_FAILED_HEADER);
                    if (header != null) {
                        notAutenticatedException.setReason(header.getValue());
                    }
                    throw notAutenticatedException;
                }
                case HttpStatus.SC_FORBIDDEN: {
                    throw new NotAuthorizedActionException("This action isn't allowed.");
                }
                case HttpStatus.SC_NOT_FOUND: {
                    throw new NotFoundException("Object was not found on the server.");
                }
                // A 204 leaves result null, so the caller receives null with no error.
                case HttpStatus.SC_NO_CONTENT: {
                    // nothing to parse, result stays null
                }
                break;
                case HttpStatus.SC_METHOD_NOT_ALLOWED: {
                    throw new MethodNotAllowedException("This http method is not allowed.");
                }
                case HttpStatus.SC_INTERNAL_SERVER_ERROR: {
                    logger.error("HTTP 500 internal server error occured for uri \"" + requestMethod.getURI().toString() + "\"");
                    throw new ActionException("internal server error occured");
                }
                case HttpStatus.SC_SERVICE_UNAVAILABLE: {
                    logger.error("HTTP 503 service unavailable for uri \"" + requestMethod.getURI().toString()
                                 + "\"If this is a call to X4 ReST check if RestServlet is configured properly.");
                    // The backend's X-X4Reason header, when present, becomes the exception
                    // message; otherwise a fixed hint is used.
                    Header reasonHeader = response.getFirstHeader("X-X4Reason");
                    throw new RestServiceUnavailableException(reasonHeader != null ? reasonHeader.getValue() : "Service not available. ReST service properly configured?");
                }
                // Every other status, such as 302 or 400, becomes a plain ActionException with the
                // code in its message, e.g. "HTTP400 occured.".
                default: {
                    logger.info("HTTP" + statusCode + " not processed");
                    throw new ActionException("HTTP" + statusCode + " occured.");
                }
            }
        } catch (ActionException a) {
            // ActionException instances raised above pass through unchanged instead of being
            // wrapped again by the generic catch.
            throw a;
        } catch (Exception t) {
            // Network, timeout and parse failures are logged with the URI, and the request is
            // aborted to release its connection. The cause is kept inside the new ActionException.
            logger.error(t.getMessage() + " for uri \"" + requestMethod.getURI().toString() + "\"");
            requestMethod.abort();
            throw new ActionException(t.getMessage(), t);
        } finally {
            // This runs after success and failure alike. It closes this call's client and clears
            // the request and response stored in X4PSecurityCookieFilter.
            httpClient.getConnectionManager().shutdown();
            X4PSecurityCookieFilter.removeHttpRequest();
            X4PSecurityCookieFilter.removeHttpResponse();
        }
        return result;
    }

    private int getRpcTimeoutFromConfiguration() {
        int rpcTimeout;
        try {
            // A missing parameter gives parseInt(null), which throws NumberFormatException just
            // like a non-numeric value does. For example, "30000" yields 30000. Negative numbers
            // are returned as parsed.
            rpcTimeout = Integer.parseInt(servletContext.getInitParameter(ConfigKey.X4P_RPC_TIMEOUT.getKey()));
        } catch (NumberFormatException e) {
            // missing or invalid value: fall back to 0 (no timeout)
            return 0;
        }
        return rpcTimeout;
    }

    /**
     * Copies the remote user to the X-X4-SSO-Remote-User header.
     */
    protected void copyRemoteUser(final HttpServletRequest clientRequest, final HttpRequest serverRequest) {
        String remoteUser = clientRequest.getRemoteUser();
        if (remoteUser != null) {
            serverRequest.addHeader(SSO_REMOTE_USER, remoteUser);
        }
    }

    /**
     * Copies the accept-language from the client to the server to take the same
     * language for both
     */
    private void copyAcceptLanguage(final HttpServletRequest clientRequest,
                                    final HttpRequest serverRequest) {
        String acceptLang = clientRequest.getHeader(ACCEPT_LANGUAGE);
        if (acceptLang != null) {
            /* set accept-language to the browser's language pref */
            serverRequest.addHeader(ACCEPT_LANGUAGE, acceptLang);
        } else if (clientRequest.getLocale() != null) {
            // Without an Accept-Language header, the servlet locale is sent in Locale.toString
            // form, for example "de_DE".
            serverRequest.addHeader(ACCEPT_LANGUAGE, clientRequest.getLocale().toString());
        }
    }

    private void copyHeaders(final HttpServletRequest clientRequest, final HttpRequest serverRequest) {
        for (String header : COPY_REQUEST_HEADERS) {
            // Each value of a repeated header such as Cookie is added separately, in order. An
            // absent header gives an empty enumeration and adds nothing.
            Enumeration<String> values = clientRequest.getHeaders(header);
            while (values.hasMoreElements()) {
                serverRequest.addHeader(header, values.nextElement());
            }
        }
    }

    /**
     * A URL that is not a valid URI is logged and rethrown as ActionException before any request
     * is made.
     */
    public final A post(final String url, final String body) throws ActionException {
        A result = null;
        try {
            result = this.post(new URI(url), body);
        } catch (URISyntaxException e) {
            logger.error(e.getMessage(), e);
            throw new ActionException(e);
        }
        return result;
    }

    public final A post(final URI url, final String body) throws ActionException {
        HttpPost post = new HttpPost(url);
        try {
            // The body is encoded as UTF-8 and labeled application/xml. UTF-8 is always supported
            // by Java, yet UnsupportedEncodingException is still converted to ActionException.
            post.setEntity(new StringEntity(body, UTF_8));
            post.setHeader(CONTENT_TYPE, APPLICATION_XML);
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
            throw new ActionException(e);
        }

        return innerRequest(post);
    }
}
