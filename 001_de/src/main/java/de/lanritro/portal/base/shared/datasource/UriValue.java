/*
 * Carries a URI field value over GWT RPC. The label kind and label value come with the
 * constructor, while the uri is set afterwards through setUri and stays null until then.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.URILabelTypeType;

/**
 * The value of a URI field: the uri and its label (a text or an icon url).
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class UriValue implements IsSerializable {

	private URILabelTypeType labelType;
	private String labelValue;
	private String uri;

	/**
	 * Empty public constructor needed for deserialization
	 */
	public UriValue() {
	}

	/**
	 * labelType has no setter, so it stays fixed after construction; only the label value and the
	 * uri can change.
	 */
	public UriValue(URILabelTypeType labelType, String labelValue) {
		this.labelType = labelType;
		this.labelValue = labelValue;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public URILabelTypeType getLabelType() {
		return labelType;
	}

	public String getLabelValue() {
		return labelValue;
	}

	public void setLabelValue(String labelValue) {
		this.labelValue = labelValue;
	}
}
