/*
 * Part of the stand-in for the X4 server (see stubs/README.md): a small XML writer and a read-only element tree
 * parsed with the JDK's DOM parser, for the replacement's data files and the requests it receives.
 */
package de.lanritro.x4stub;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/** Writes XML, element by element. */
final class Xml {
	private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
	private final Deque<String> open = new ArrayDeque<String>();
	private boolean tagOpen;

	Xml start(String name) {
		closeTag();
		sb.append('<').append(name);
		open.push(name);
		tagOpen = true;
		return this;
	}

	/** Adds an attribute to the element just started; a null value adds nothing. */
	Xml attr(String name, Object value) {
		if (value != null) {
			sb.append(' ').append(name).append("=\"").append(escape(value.toString())).append('"');
		}
		return this;
	}

	Xml text(String text) {
		closeTag();
		sb.append(escape(text == null ? "" : text));
		return this;
	}

	Xml end() {
		String name = open.pop();
		if (tagOpen) {
			sb.append("/>");
			tagOpen = false;
		} else {
			sb.append("</").append(name).append('>');
		}
		return this;
	}

	/** Writes an element holding only text. */
	Xml leaf(String name, String text) {
		return start(name).text(text).end();
	}

	private void closeTag() {
		if (tagOpen) {
			sb.append('>');
			tagOpen = false;
		}
	}

	@Override
	public String toString() {
		return sb.toString();
	}

	/** Escapes text for XML (and HTML) content and attributes; drops characters XML can't carry. */
	static String escape(String s) {
		StringBuilder out = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default:
				if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
					out.append(c);
				}
			}
		}
		return out.toString();
	}

	/** Parses a document (no DTDs, no external entities) into a tree of {@link El}. */
	static El parse(InputStream in) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		f.setExpandEntityReferences(false);
		f.setNamespaceAware(false);
		DocumentBuilder b = f.newDocumentBuilder();
		b.setErrorHandler(new DefaultHandler());
		return new El(b.parse(in).getDocumentElement());
	}

	/** A read-only element: name, attributes, child elements and text (CDATA included). */
	static final class El {
		final String name;
		final Map<String, String> attrs = new LinkedHashMap<String, String>();
		final List<El> kids = new ArrayList<El>();
		final String text;

		private El(Element e) {
			name = e.getTagName();
			NamedNodeMap a = e.getAttributes();
			for (int i = 0; i < a.getLength(); i++) {
				attrs.put(a.item(i).getNodeName(), a.item(i).getNodeValue());
			}
			StringBuilder t = new StringBuilder();
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					kids.add(new El((Element) n));
				} else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
					t.append(n.getNodeValue());
				}
			}
			text = t.toString();
		}

		String attr(String key) {
			return attrs.get(key);
		}

		String attr(String key, String def) {
			String v = attrs.get(key);
			return v == null ? def : v;
		}

		/** @return the first child of that name, or null */
		El kid(String kidName) {
			for (El k : kids) {
				if (k.name.equals(kidName)) {
					return k;
				}
			}
			return null;
		}

		List<El> kids(String kidName) {
			List<El> out = new ArrayList<El>();
			for (El k : kids) {
				if (k.name.equals(kidName)) {
					out.add(k);
				}
			}
			return Collections.unmodifiableList(out);
		}

		/** @return the trimmed text of the first child of that name, or null */
		String kidText(String kidName) {
			El k = kid(kidName);
			return k == null ? null : k.text.trim();
		}
	}
}
