package de.lanritro.portal.base.client.util.lister;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.event.InjectListParametersEvent;
import de.lanritro.portal.base.client.event.RequestListUpdateEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Fuehrt die Brueckenmethoden (<i>List-Updates)</i> aus.<br><br>
 *
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public class ListUpdateHelper {
	/** Portalglobaler EventBus */
	private final EventBus eventBus;

	@Inject
	public ListUpdateHelper(EventBus bus) {
		eventBus = bus;
	}

	/**
	 * Fordert komplettes Neuladen der Liste an.
	 */
	public final void updateList() {
		// Without a bus the request is only logged and dropped, so JavaScript callers see no
		// error.
		if(eventBus != null) {
			// The flag is false here and true in reloadList; that is the only difference between
			// the two requests.
			eventBus.fireEvent(new RequestListUpdateEvent(false));
		} else {
			GWT.log("ListUpdateHelper.updateList()::EventBus is null! Inject failed?");
		}
	}

	/**
	 * Fordert komplettes Neumappen und sukzessives Neuladen der Liste an.
	 */
	public final void reloadList() {
		if(eventBus != null) {
			eventBus.fireEvent(new RequestListUpdateEvent(true));
		} else {
			GWT.log("ListUpdateHelper.reloadList()::EventBus is null! Inject failed?");
		}
	}

	/**
	 * Installiert per well known js-method hook die Methoden "list" und "reload" des [Window].ListUpdate-Objects. Mit
	 * diesen Methoden kann ein update der (WS)Liste durchgefuehrt werden.
	 */
	public final native void defineListUpdateBridge()
	/*-{
		if(!$wnd.ListUpdate){
			$wnd.ListUpdate = new Object();
		}
		var helper = this;
		$wnd.ListUpdate.list = function(){
			helper.@de.lanritro.portal.base.client.util.lister.ListUpdateHelper::updateList()();
		}
		$wnd.ListUpdate.reload = function(){
			helper.@de.lanritro.portal.base.client.util.lister.ListUpdateHelper::reloadList()();
		}
	}-*/;

	/**
	 * Injects the Listparameters (key:value) to the Lister.
	 * @param pMap JavaScript object with the parameters; only string values are taken over
	 */
	public final void injectListParameters(JavaScriptObject pMap) {
		if(eventBus != null) {
			// Only values that are JSON strings are taken over. Numbers, booleans and objects are
			// skipped. An empty object still fires an event, with an empty map.
			Map<String, String> parameters = new HashMap<>();
			JSONObject jsonMap = new JSONObject(pMap);
			Set<String> keys = jsonMap.keySet();
			for(String key : keys) {
				JSONString jsonString = jsonMap.get(key).isString();
				if(jsonString != null) {
					parameters.put(key, jsonString.stringValue());
				}
			}
			eventBus.fireEvent(new InjectListParametersEvent(parameters));
		} else {
			GWT.log("ListUpdateHelper.injectListParameters(pMap)::EventBus is null! Inject failed?");
		}

	}
	/**
	 * Installiert per well known js-method hook die Methode "injectListParameters" des [Window].ListUpdate-Objects. Mit
	 * dieser Methode koennen Listparameter an die (WS)Liste uebergeben werden.
	 */
	public final native void defineInjectListParametersBridge()
	/*-{
		if(!$wnd.ListUpdate){$wnd.ListUpdate = new Object();}
		var helper = this;
		$wnd.ListUpdate.injectListParameters =	function(pMap){
				helper.@de.lanritro.portal.base.client.util.lister.ListUpdateHelper::injectListParameters(*)(pMap);
			}
	}-*/;

	/**
	 * Installs list, reload and injectListParameters on window.ListUpdate. Each bridge creates
	 * that object only if it is missing, so existing members are kept and the order of the two
	 * calls does not matter. The functions call back into this instance.
	 */
	public final void installBridgeMethods() {
		defineListUpdateBridge();
		defineInjectListParametersBridge();
	}
}
