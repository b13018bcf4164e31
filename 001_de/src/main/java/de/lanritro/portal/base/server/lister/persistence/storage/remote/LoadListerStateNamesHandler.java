/*
 * Fetches the list of stored lister state names from a remote service, following the same path as
 * LoadListerStateHandler. The action becomes XML through the factory's names generator, is POSTed
 * to the shared lister preferences URI, and the response is parsed into ListerStateNames.
 */
package de.lanritro.portal.base.server.lister.persistence.storage.remote;

import com.google.inject.Inject;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.XMLRequestGenerator;
import de.lanritro.portal.base.server.rpc.AbstractActionHandler;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerStateNames;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesResult;

import javax.servlet.ServletContext;

/**
 * The ListerActionHandler for {@link RemoteLoadListerStateNamesAction}.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class LoadListerStateNamesHandler
		extends
		AbstractActionHandler<RemoteLoadListerStateNamesAction, RemoteLoadListerStateNamesResult, ListerStateNames>
{

	@Inject
	private ParserGeneratorFactory parserGeneratorFactory;

	@Inject
	LoadListerStateNamesHandler(ServletContext servletContext, X4URLBuilder urlBuilder)
	{
		super(servletContext, urlBuilder);
	}

	@Override
	public RemoteLoadListerStateNamesResult execute(RemoteLoadListerStateNamesAction action,
			ExecutionContext context)
			throws ActionException
	{
		XMLRequestGenerator gen = parserGeneratorFactory.getLoadListerStateNamesActionRequestGenerator();
		String requestData = gen.generate(action);

		// Reuses LoadListerStateHandler's lookup, so a missing URI parameter throws
		// ActionException before any request is sent.
		ListerStateNames names = sendPostRequest(LoadListerStateHandler.getListerPrefsUri(getServletContext()),
				requestData,
				parserGeneratorFactory.getListerStateNamesParser());

		// The parsed names go into the result just as the parser returned them, with no check
		// here.
		return new RemoteLoadListerStateNamesResult(names);
	}

	public Class<RemoteLoadListerStateNamesAction> getActionType()
	{
		return RemoteLoadListerStateNamesAction.class;
	}

	/**
	 * Left empty, so undo does nothing for this action.
	 */
	@Override
	public void undo(RemoteLoadListerStateNamesAction action, RemoteLoadListerStateNamesResult result,
			ExecutionContext context)
	{
	}

}
