package de.lanritro.portal.base.client.lister.persistence.storage.local.lookup;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import de.lanritro.Copyright;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class IdLookupImpl extends JavaScriptObject implements IdLookup {
	protected IdLookupImpl() {
	}

	public static IdLookupImpl getInstance() {
		// The overlay type wraps a plain JavaScript object, so init() has to create its fields
		// before first use.
		IdLookupImpl instance = JavaScriptObject.createObject().cast();
		instance.init();
		return instance;
	}

	/**
	 * names[0] is a counter that add() increments and remove() never lowers; entries start at
	 * names[1], so entry index i lives at names[i + 1].
	 */
	@Override
	public final native void init() /*-{
		//force object initialization by setting a dummy key value
		this["dummyKey"] = "dummyValue";
		//reset array
		this["names"] = [];
		//initialize serial number with 0
		this["names"][0] = 0;
	}-*/;

	/**
	 * Duplicate names are not checked; only the first match is found by lookupIndex.
	 */
	@Override
	public final native void add(String dataName, int id) /*-{
		//increase last serial number for next id
		this["names"][0] += 1;
		//add name/id at end of array
		this["names"][this["names"].length] = [dataName, id];
	}-*/;

	/**
	 * @return index of name position in lookup, -1 if name not in lookup
	 */
	@Override
	public final native int lookupIndex(String dataName) /*-{
		// first array entry holds the serial id
		var i=1;
		while ((i < this["names"].length) && (this["names"][i][0] != dataName))
			++i;
		if (i < this["names"].length)
			return i - 1;
		else
			return -1;
	}-*/;

	@Override
	public final native String getName(int index) /*-{
		// if entry can be found extract data name
		if ((0 <= index) && (index < this["names"].length - 1))
			return this["names"][index + 1][0];
		// else
		else
			throw "error";
	}-*/;

	@Override
	public final native int getId(int index) /*-{
		// if entry can be found extract id
		if ((0 <= index) && (index < this["names"].length - 1))
			return this["names"][index + 1][1];
			// else
		else
			throw "error";
	}-*/;

	/**
	 * The last entry is moved into the freed slot, so the entry that was last changes its index.
	 * An out-of-range index, including -1, is ignored.
	 */
	@Override
	public final native void remove(int index) /*-{
		// check if entry can be found
		if ((0 <= index) && (index < this["names"].length - 1)) {
			var i = index + 1;
			// if last entry in array delete last entry
			if (i == (this["names"].length - 1))
				this["names"].pop();
			else {
				// if not last one overwrite entry with last array entry
				var lastIndex = this["names"].length - 1;
				this["names"][i] = this["names"][lastIndex];
				this["names"].pop();
			}
		}
	}-*/;

	/**
	 * Also returns 0 when names is absent, e.g. after parsing an object without a names key.
	 */
	@Override
	public final native int entryCount() /*-{
		if ((null == this["names"]) || (0 == this["names"].length))
			return 0;
		// serial id in first entry of array and we do not count first entry
		return this["names"].length - 1;
	}-*/;

	protected final native void setDataOf(IdLookupImpl otherLookup) /*-{
		this["names"] = otherLookup["names"];
	}-*/;

	@Override
	public final String getData() {
		// Serializes the whole object, e.g. after two adds:
		// {"dummyKey":"dummyValue","names":[2,["a",1],["b",2]]}.
		return new JSONObject(this).toString();
	}

	@Override
	public final void parseData(String data) {
		// Null or empty input resets to an empty lookup rather than keeping old entries.
		if ((data == null) || data.isEmpty())
			init();
		else {
			// Malformed JSON makes parseStrict throw; a non-object value leaves the current
			// entries unchanged.
			JSONObject jsonObject = JSONParser.parseStrict(data).isObject();
			if (jsonObject != null)
				setDataOf((IdLookupImpl) jsonObject.getJavaScriptObject());
		}
	}

}
