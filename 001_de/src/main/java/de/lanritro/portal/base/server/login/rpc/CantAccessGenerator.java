package de.lanritro.portal.base.server.login.rpc;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.login.action.CantAccessAction;

import java.security.SecureRandom;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This class generates the XML Request parameters for the CantAccessAction.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public final class CantAccessGenerator
{
	/**
	 * Name of the element 'CantAccess'.
	 */
	private static final String XML_CANT_ACCESS = "CantAccess";

	/**
	 * Name of the element 'email'.
	 */
	private static final String XML_EMAIL = "email";

	/**
	 * Name of the element 'newPasswd'.
	 */
	private static final String XML_NEW_PASSWD = "newPasswd";

	/**
	 * Used to create random passwords.
	 */
	private static final String ALPHA = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	/**
	 * Used to create random passwords.
	 */
	private static final String NUMERIC = "0123456789";

	/**
	 * Used to create random passwords.
	 */
	private static final String SPECIAL_CHARACTERS = "@#$%";

	/**
	 * Hide constructor.
	 */
	private CantAccessGenerator()
	{
	}

	/**
	 * Generates an XML request string from <code>action</code>.
	 * 
	 * @param action
	 *            the CantAccessAction that should be handled.
	 * @return the generated XML request.
	 */
	public static String generate(final CantAccessAction action)
	{
		Element rootElement = null;
		DocumentFactory factory = DocumentFactory.getInstance();
		rootElement = factory.createElement(XML_CANT_ACCESS);

		Element email = rootElement.addElement(XML_EMAIL);
		// dom4j escapes markup characters in the email text when asXML writes it.
		email.setText(action.getEmail());

		Element newPasswd = rootElement.addElement(XML_NEW_PASSWD);
		// The password is generated here and never taken from the action, so every call sends a
		// different one, wrapped in CDATA.
		newPasswd.addCDATA(createRandompassword(8));

		return rootElement.asXML();
	}

	/**
	 * Creates a random password.
	 * 
	 * @param maxLength
	 *            the length of the password
	 * @return will be a randomly generated password
	 */
	private static String createRandompassword(final int maxLength)
	{
		// 66 characters in all: 4 special, 10 digits, 52 letters. Each position is drawn
		// independently, so 8 positions give 66^8 (about 3.6e14) combinations, and no character
		// class is guaranteed to appear.
		String allowedCharacters = SPECIAL_CHARACTERS + NUMERIC + ALPHA;
		SecureRandom random = new SecureRandom();
		StringBuffer newPass = new StringBuffer();

		for (int i = 0; i < maxLength; i++)
		{
			newPass.append(allowedCharacters.charAt(random.nextInt(allowedCharacters.length())));
		}

		return newPass.toString();
	}
}
