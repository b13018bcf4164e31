package de.lanritro.portal.base.server.rpc.util;

import de.lanritro.Copyright;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Generates a xml document with a single root element
 *
 */
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public class SimpleXMLGenerator {
	private final DocumentFactory factory = DocumentFactory.getInstance();
	private final Element root;

	/**
	 * root node is created
	 * @param rootName
	 */
	public SimpleXMLGenerator(String rootName){
		// Elements can be added to root before any document exists; createDocument attaches them
		// later.
		this.root = factory.createElement(rootName);
	}

	/**
	 * Allows adding elements directly to root
	 * @return
	 */
	public Element getRoot(){
		return root;
	}
		
	/**
	 * Provides the generated document
	 * @return
	 */
	public Document createDocument(){
		// The first call wraps root in a document, and later calls return that document. So changes
		// made through getRoot show up in later output.
		Document document = root.getDocument();
		if (document == null) {
			document = factory.createDocument(root);
		}
		return document;
	}

	/**
	 * 
	 * @param name
	 * @param content
	 * @return <code>null</code> if name is null or empty or content is null
	 */
	public Element addElement(String name, String content){
		// An empty content string is accepted and gives an empty element. Only null content is
		// rejected.
		if (name == null || name.isEmpty() || content == null) {
			return null;
		}
		Element el = root.addElement(name);
		el.setText(content);
		return el;
	}
	
	/**
	 * Returns the XML of this document as string
	 * @return
	 */
	public String getXML(){
		return createDocument().asXML();
	}
}
