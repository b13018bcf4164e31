/*
 * Keeps the current HTTP request and response in per-thread holders, so code running later on the
 * same thread can fetch them through the static getters instead of having them passed along.
 * doFilter stores both before handing control to the rest of the chain, so the getters return them
 * for the whole downstream call. The remove methods clear only the calling thread's entry.
 */
package de.lanritro.portal.base.server.rpc.filter;

import de.lanritro.Copyright;

import java.io.IOException;

import javax.inject.Singleton;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stores the http response and request object in a static reference 
 * so they are available inside this thread with the static methods
 * 
 * {@link #getHttpRequest()} -> {@link HttpServletRequest}
 * {@link #getHttpResponse()} -> {@link HttpServletResponse}
 */
@Singleton
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public class X4PSecurityCookieFilter implements Filter {
	// Per-thread holder. A thread that never passed through doFilter, or that has called
	// removeHttpResponse, gets null.
	private static ThreadLocal<HttpServletResponse> httpResponse = new ThreadLocal<HttpServletResponse>(){
		protected HttpServletResponse initialValue(){
			return null;
		}
	};


	public static HttpServletResponse getHttpResponse() {
		return httpResponse.get();
	}
	
	public static void removeHttpResponse() {
		httpResponse.remove();
	}


	private static ThreadLocal<HttpServletRequest> httpRequest = new ThreadLocal<HttpServletRequest>(){
		protected HttpServletRequest initialValue(){
			return null;
		}
	};

	public static HttpServletRequest getHttpRequest() {
		return httpRequest.get();
	}
	
	public static void removeHttpRequest() {
		httpRequest.remove();
	}


	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
		ServletException {
		
		// Only HTTP-typed objects are stored. For other types, the thread's holder keeps whatever
		// it held before.
		if (request instanceof HttpServletRequest) {
			httpRequest.set((HttpServletRequest) request);
		}

		if (response instanceof HttpServletResponse) {
			httpResponse.set((HttpServletResponse) response);
		}

		chain.doFilter(request, response);
	}

	@Override
	public void destroy() {
	}
}
