package de.lanritro.portal.base.server.login.rpc;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.login.action.ChangePasswordAction;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This class generates the XML Request parameters for the ChangePasswordAction.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public final class ChangePasswordGenerator
{

	/**
	 * Hide constructor.
	 */
	private ChangePasswordGenerator()
	{
	}

	/**
	 * Generates an XML request string from <code>action</code>.
	 * 
	 * @param action
	 *            the ChangePasswordAction that should be handled.
	 * @return the generated XML request.
	 */
	public static String generate(final ChangePasswordAction action)
	{
		Element rootElement = null;
		DocumentFactory factory = DocumentFactory.getInstance();
		rootElement = factory.createElement("ChangePassword");

		// Passwords go in as plain element text, and asXML escapes markup characters in them.
		Element oldPasswd = rootElement.addElement("oldPassword");
		oldPasswd.setText(action.getOldPasswd());

		Element newPasswd = rootElement.addElement("newPassword");
		newPasswd.setText(action.getNewPasswd());

		// Only the root element is serialized, with no XML declaration.
		return rootElement.asXML();
	}
}
