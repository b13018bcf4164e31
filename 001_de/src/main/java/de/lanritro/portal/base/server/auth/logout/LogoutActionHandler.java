/*
 * Handles logout on the server by clearing authentication from the current HTTP exchange and
 * dropping the user's tokens from ValidTokenList. The request and response come from
 * X4PSecurityCookieFilter rather than from injection. They are released from the filter once
 * SecurityLogic has removed the client authentication.
 */
package de.lanritro.portal.base.server.auth.logout;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.jaas_support.ValidTokenList;
import de.lanritro.jaas_support.X4Token;
import de.lanritro.portal.base.server.rpc.filter.X4PSecurityCookieFilter;
import de.lanritro.portal.base.server.rpc.util.SecurityLogic;
import de.lanritro.portal.base.shared.auth.logout.action.LogoutAction;
import de.lanritro.portal.base.shared.auth.logout.action.LogoutResult;

import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 
 * server-side handler for logout. The main and single task is to remove all authentication
 * information from server.
 * 
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public class LogoutActionHandler implements ActionHandler<LogoutAction, LogoutResult> {

  /**
   * the logger
   */
  private static final Logger logger = Logger.getLogger(LogoutActionHandler.class);

  @Inject
  LogoutActionHandler(final ServletContext servletContext,
      final Provider<HttpServletRequest> requestProvider) {}

  @Override
  public LogoutResult execute(final LogoutAction action, final ExecutionContext context)
      throws ActionException {

    if (logger.isDebugEnabled()) {
      logger.debug("Logout request received");
    }

    // Both objects are taken from the filter before it is told to forget them. The local request
    // reference is still used afterwards for the cookie loop.
    HttpServletRequest request = X4PSecurityCookieFilter.getHttpRequest();
    HttpServletResponse response = X4PSecurityCookieFilter.getHttpResponse();
    SecurityLogic.removeClientAuthentication(request, response);
    X4PSecurityCookieFilter.removeHttpRequest();
    X4PSecurityCookieFilter.removeHttpResponse();

    // remove from valid token list
    if (request.getCookies() != null) {
      // Every cookie named X-X4Token removes all tokens for the login that X4Token reads from its
      // value, so a duplicate cookie just repeats the removal.
      for (Cookie cookie : request.getCookies()) {
        if ("X-X4Token".equals(cookie.getName())) {
          ValidTokenList.getInstance().removeTokens(new X4Token(cookie.getValue()).getLogin());
        }
      }
    }
    // The result carries no data; returning it means every step above ran.
    return new LogoutResult();
  }

  public Class<LogoutAction> getActionType() {
    return LogoutAction.class;
  }

  @Override
  public void undo(LogoutAction action, LogoutResult result, ExecutionContext context)
      throws ActionException {
    // not used
  }
}
