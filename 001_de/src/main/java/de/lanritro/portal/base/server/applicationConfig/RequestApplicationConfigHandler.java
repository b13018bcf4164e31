/*
 * Loads the application configuration on the server. It takes the URI from the action or, failing
 * that, from the x4p.applicationConfig.uri context parameter, and completes it through
 * X4URLBuilder. It then fetches and parses the configuration as XML with HttpExecutor. The parsed
 * ApplicationConfig goes back together with the executor's hasX4Token flag. If neither source
 * provides a URI, the request ends with an ActionException after the setup instructions are
 * logged.
 */
package de.lanritro.portal.base.server.applicationConfig;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.server.rpc.HttpExecutor;
import de.lanritro.portal.base.server.rpc.HttpResponseParser;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigAction;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigResult;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;

import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Each execute call builds its own HttpExecutor and parser callback, so no request state is kept
 * in the handler between calls.
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public class RequestApplicationConfigHandler implements
    ActionHandler<RequestApplicationConfigAction, RequestApplicationConfigResult> {

  /**
   * the logger
   */
  private static final Logger logger = Logger.getLogger(RequestApplicationConfigHandler.class);

  /**
   * name of parameter for web.xml (context-param)
   */
  private static final String X4P_APPLICATION_CONFIG_URI = "x4p.applicationConfig.uri";

  /**
   * Set once by the constructor, then used both for the context-parameter lookup and as the
   * HttpExecutor's context.
   */
  private final ServletContext servletContext;
  @Inject
  private X4URLBuilder urlBuilder;
  /**
   * {@link ParserGeneratorFactory}
   */
  @Inject
  private ParserGeneratorFactory parserGeneratorFactory;

  @Inject
  RequestApplicationConfigHandler(final ServletContext servletContext,
      final Provider<HttpServletRequest> requestProvider) {
    this.servletContext = servletContext;
  }

  @Override
  public RequestApplicationConfigResult execute(final RequestApplicationConfigAction action,
      final ExecutionContext context) throws ActionException {

    if (logger.isDebugEnabled()) {
      logger.debug("request for application config arrived.");
    }

    ApplicationConfig config = null;

    // The anonymous parser asks the factory for an application-config parser each time a response
    // stream has to be parsed.
    HttpExecutor<ApplicationConfig> http =
        new HttpExecutor<ApplicationConfig>(new HttpResponseParser<ApplicationConfig>() {

          @Override
          public ApplicationConfig parse(InputStream in) throws Exception {
            XMLResponseParser<ApplicationConfig> parser =
                parserGeneratorFactory.getApplicationConfigParser();
            return parser.parse(in);
          }
        }, servletContext);

    String configUri;
    // An explicit URL on the action wins, and the web.xml context parameter is only a fallback.
    // For example, if the action URL is null and the parameter is set, the parameter value is
    // fetched.
    if (action.getUrl() == null) {
      configUri = servletContext.getInitParameter(X4P_APPLICATION_CONFIG_URI);
    } else {
      configUri = action.getUrl();
    }

    // Reached only when both sources gave null. The server log gets the full web.xml snippet,
    // while the client gets the shorter exception message.
    if (configUri == null) {
      logger
          .error("X4P Application Config URI is missing in web.xml. Please define \n <context-param>\n <param-name>x4p.applicationConfig.uri</param-name>\n <param-value>[pathToApplicationConfigResource]</param-value>\n<context-param>\n");
      throw new ActionException(
          "X4P Application Config URI is missing in web.xml. Check server.log for more details.");
    }

    config = http.get(urlBuilder.createX4Url(configUri));

    // The token flag is read from the same executor after get has run, and it is sent to the
    // client next to the config.
    return new RequestApplicationConfigResult(config, http.hasX4Token());
  }

  public Class<RequestApplicationConfigAction> getActionType() {
    return RequestApplicationConfigAction.class;
  }

  @Override
  public void undo(RequestApplicationConfigAction action, RequestApplicationConfigResult result,
      ExecutionContext context) throws ActionException {

    // not used
  }
}
