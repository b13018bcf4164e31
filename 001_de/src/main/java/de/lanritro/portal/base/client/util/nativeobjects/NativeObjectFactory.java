/*
 * Creates JavaScript objects through a window-level createNewObject function that a page script
 * has to define. The Java side only forwards a constructor name and an optional NativeParams
 * array, which createParams builds. The objects come back as NativeObjectWrapper overlays, so
 * later calls on them go straight to the created object.
 */
package de.lanritro.portal.base.client.util.nativeobjects;

import com.google.gwt.core.client.JavaScriptObject;

import de.lanritro.Copyright;

/**
 * 
 * a factory to create native JS Object Wrappers. native JS Object Wrappers are used, if a injected
 * script element provides certain createNewObject(String constructor) method. An example of
 * implementation: <code>
 * window.createNewObject = function(constructor) {   
   return new this[constructor]();  
}  
 * </code>
 * 
 * 
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public final class NativeObjectFactory {

  protected NativeObjectFactory() {}

  /**
   * creates an instance of an JS object
   * @param constructor
   */
  public NativeObjectWrapper createObjectWrapper(String constructor) {
    // Passes null as the params, so createNewObject receives null as its second argument.
    return createObjectWrapper(constructor, null);
  }

  /**
   * creates an instance of an JS object with parameter passing
   * @param constructor
   * @param params
   */
  public native NativeObjectWrapper createObjectWrapper(String constructor,
      NativeParams params)/*-{
		return $wnd.createNewObject(constructor, params);
  }-*/;

  /**
   * creates an instance of an JS object from given json string.
   * 
   * example: <code>
   * {
   * method: "main",
   * params: [1, "2", 3, []]
   * }
   * </code>
   * 
   * @param json
   */
  public native NativeObjectWrapper createObjectWrapperForJson(String json)/*-{
    json = eval("a = " + json);
    return $wnd.createNewObject(json, null);
  }-*/;

  public NativeParams createParams() {
    // Starts from a plain JS array and casts it to the overlay type. init has to run before any
    // add call, because the add methods rely on the push, addAsJQueryObject and addJSON functions
    // it attaches.
    final NativeParams obj = (NativeParams) JavaScriptObject.createArray();
    obj.init();
    return obj;
  }
}
