/*
 * Saves a lister state to a remote service. The handler writes a configured entry limit into the
 * action's lister state, turns the action into XML with the generator from the injected factory,
 * and POSTs it to the lister preferences URI that LoadListerStateHandler reads from the servlet
 * context. The response body is not read, so the returned result carries no data.
 */
package de.lanritro.portal.base.server.lister.persistence.storage.remote;

import com.google.inject.Inject;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.XMLRequestGenerator;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.server.rpc.AbstractActionHandler;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.config.ConfigKey;
import de.lanritro.portal.base.shared.lister.persistence.ListerPersistenceConfig;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateResult;

import java.io.InputStream;
import java.math.BigInteger;

import javax.servlet.ServletContext;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class EditListerStateHandler extends
		AbstractActionHandler<RemoteEditListerStateAction, RemoteEditListerStateResult, Void>
{

	@Inject
	private ParserGeneratorFactory parserGeneratorFactory;

	@Inject
	public EditListerStateHandler(ServletContext servletContext, X4URLBuilder urlBuilder)
	{
		super(servletContext, urlBuilder);
	}

	@Override
	public RemoteEditListerStateResult execute(RemoteEditListerStateAction action, ExecutionContext context)
			throws ActionException
	{
		XMLRequestGenerator generator = parserGeneratorFactory.getEditListerStateActionRequestGenerator();

		// This must run before generate so that the limit is part of the XML. It changes the state
		// object held by the incoming action.
		action.getListerState().setMaxEntries(BigInteger.valueOf(getMaxEntries()));

		String requestData = generator.generate(action);

		sendPostRequest(LoadListerStateHandler.getListerPrefsUri(getServletContext()), requestData,
				new XMLResponseParser<Void>()
				{

					@Override
					public Void parse(InputStream in) throws Exception
					{
						// Returning null throws away the response body; only sending the request
						// matters here.
						return null;
					}
				});

		return new RemoteEditListerStateResult();
	}

	private int getMaxEntries()
	{
		String paramStr = getServletContext().getInitParameter(
				ConfigKey.X4P_LISTER_PREFERENCES_MAX_NAMED_ENTRIES.getKey());

		try
		{
			// decode also accepts hex and octal forms: "0x20" gives 32 and "010" gives 8.
			return Integer.decode(paramStr);
		}
		catch (Exception e)
		{
			// A missing parameter (decode throws on null) or one that can't be parsed, such as
			// "abc", falls back to the default instead of failing the save.
			return ListerPersistenceConfig.DEFAULT_MAX_ENTRIES;
		}

	}

	public Class<RemoteEditListerStateAction> getActionType()
	{
		return RemoteEditListerStateAction.class;
	}

	/**
	 * Left empty, so a remote save is never reverted.
	 */
	@Override
	public void undo(RemoteEditListerStateAction action, RemoteEditListerStateResult result,
			ExecutionContext context)
	{
	}

}
