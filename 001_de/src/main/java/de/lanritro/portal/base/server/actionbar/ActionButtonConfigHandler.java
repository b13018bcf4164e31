/*
 * Serves action-bar button configuration requests on the server. It takes the configuration URL
 * from the action and runs it through X4URLBuilder. It then fetches that URL with HttpExecutor and
 * parses the response body with the action-bar XML parser. The parsed ActionButtonConfig is
 * wrapped in the result that goes back to the client, and each call builds its own executor and
 * parser callback.
 */
package de.lanritro.portal.base.server.actionbar;

import com.google.inject.Inject;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.server.rpc.HttpExecutor;
import de.lanritro.portal.base.server.rpc.HttpResponseParser;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.actionbar.action.ActionButtonConfigAction;
import de.lanritro.portal.base.shared.actionbar.action.ActionButtonConfigResult;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * 
 * a server side handler, which expects an url in the action and tries to read an
 * ActionButtonConfig object from it.
 * 
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public class ActionButtonConfigHandler implements
    ActionHandler<ActionButtonConfigAction, ActionButtonConfigResult> {

  /**
   * logger
   */
  private static final Logger logger = Logger.getLogger(ActionButtonConfigHandler.class);

  /**
   * {@link X4URLBuilder}
   */
  @Inject
  private X4URLBuilder urlBuilder;

  /**
   * {@link ParserGeneratorFactory}
   */
  @Inject
  private ParserGeneratorFactory parserGeneratorFactory;

  /**
   * Handed to every HttpExecutor this handler creates. Because it is injected by field, it is not
   * yet set while the constructor runs.
   */
  @Inject
  private ServletContext servletContext;

  @Override
  public ActionButtonConfigResult execute(final ActionButtonConfigAction action,
      ExecutionContext context) throws ActionException {

    if (logger.isDebugEnabled()) {
      logger.debug("request for an action button configuration arrived:");
      logger.debug("Config URL is: " + action.getButtonConfigURL());
    }

    // Rejects a null URL before any HTTP work; the caller then receives this ActionException
    // instead of a result.
    if (action.getButtonConfigURL() == null) {
      throw new ActionException("Error: ButtonConfigURL is null or empty.");

    }

    // The anonymous parser runs when HttpExecutor hands it the response stream, and it fetches a
    // fresh action-bar parser from the factory for each parse.
    HttpExecutor<ActionButtonConfig> http =
        new HttpExecutor<ActionButtonConfig>(new HttpResponseParser<ActionButtonConfig>() {

          @Override
          public ActionButtonConfig parse(InputStream in) throws Exception {
            XMLResponseParser<ActionButtonConfig> parser =
                parserGeneratorFactory.getActionBarParser();
            return parser.parse(in);
          }
        }, servletContext);


    // The action's URL goes through createX4Url before the GET. The parsed object is returned
    // unchanged inside the result.
    ActionButtonConfig result = http.get(urlBuilder.createX4Url(action.getButtonConfigURL()));

    return new ActionButtonConfigResult(result);
  }

  /**
   * Tells the dispatcher which action class this handler serves.
   */
  public Class<ActionButtonConfigAction> getActionType() {
    return ActionButtonConfigAction.class;
  }

  /**
   * Left empty: execute only reads a configuration, so undo has nothing to restore.
   */
  @Override
  public void undo(ActionButtonConfigAction action, ActionButtonConfigResult result,
      ExecutionContext context) throws ActionException {

    // not used
  }
}
