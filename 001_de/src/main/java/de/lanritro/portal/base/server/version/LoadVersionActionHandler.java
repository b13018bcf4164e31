/*
 * Serves the version request on the server. The injected VersionReader supplies five values, and
 * execute copies them into a LoadVersionResult. getActionType binds this handler to
 * LoadVersionAction, and undo is empty, so a call leaves nothing to roll back.
 */
package de.lanritro.portal.base.server.version;

import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.util.VersionReader;
import de.lanritro.portal.base.shared.version.action.LoadVersionAction;
import de.lanritro.portal.base.shared.version.action.LoadVersionResult;

import javax.inject.Inject;

import org.apache.log4j.Logger;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class LoadVersionActionHandler implements ActionHandler<LoadVersionAction, LoadVersionResult> {

	private static final Logger logger = Logger.getLogger(LoadVersionActionHandler.class);

	/**
	 * Set once by the constructor and read on every execute call. execute rejects the request when
	 * the reader is null.
	 */
	private final VersionReader reader;


	@Inject
	public LoadVersionActionHandler(VersionReader reader) {
		this.reader = reader;
	}

	@Override
	public LoadVersionResult execute(LoadVersionAction action, ExecutionContext context) throws ActionException {

		if (logger.isDebugEnabled()) logger.debug("LoadVersionActionHandler action arrived");

		// A missing reader becomes a checked ActionException, not a NullPointerException from the
		// reader calls below.
		if (reader == null) throw new ActionException("Error reading version file.");

        // The values go in positional order: activity version, activity revision, project name,
        // project version, project revision. Swapping two arguments would silently swap those
        // result fields.
        return new LoadVersionResult(reader.activityVersion(), reader.activityRevision(), reader.projectName(), reader.projectVersion(), reader.projectRevision());
	}

	public Class<LoadVersionAction> getActionType() {
		return LoadVersionAction.class;
	}

	@Override
	public void undo(LoadVersionAction action, LoadVersionResult result, ExecutionContext context) throws ActionException {
	}
}
