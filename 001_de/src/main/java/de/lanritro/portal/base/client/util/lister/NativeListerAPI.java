/*
 * Adapts a ListerAPI for JavaScript callers by turning selection keys into strings:
 * multi-selection keys become a JsArrayString, the selected key a String, while the
 * multi-selection flag and datasource pass through unchanged.
 */
package de.lanritro.portal.base.client.util.lister;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayString;

import de.lanritro.portal.base.client.lister.ListerAPI;
import de.lanritro.portal.base.shared.datasource.Datasource;

/**
 * Implementierung der nativen  Schnittstellenmodels - API für Lister bzw. Masterdetail.
 */
public class NativeListerAPI {

	private final ListerAPI api;

	public	NativeListerAPI(ListerAPI api){
		this.api = api;
	}

	public JsArrayString getMultiSelectionKeys(){
		// Each key is converted with toString, so keys of any type reach JavaScript as strings.
		JsArrayString result = JavaScriptObject.createArray().cast();
		for(Object key : api.getMultiSelectionKeys())result.push(key.toString());
		return result;

	}
	public String getSelectedKey(){
		Object key = api.getSelectedKey();
		// A missing selection stays null rather than becoming a string.
		return key==null?null:key.toString();
	}
	public boolean isMultiSelectionEnabled(){
		return api.isMultiSelectionEnabled();
	}
	public Datasource getDatasource(){
		return api.getDatasource();
	}
}
