package de.lanritro.portal.base.client.util.nativeobjects;

import com.google.gwt.core.client.JavaScriptObject;

import de.lanritro.Copyright;

/**
 * a wrapper for accessing native JavaScript objects and functions
 * 
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public final class NativeObjectWrapper extends JavaScriptObject {

  /**
   * name of a field in native object, dedicated to store the result of a native call
   */
  public final static String RESULT = "_result";
  private final static String TMP_METHOD_NAME = "_tmpM";

  // overlay types need a protected, zero-argument constructor
  protected NativeObjectWrapper() {}

  /**
   * calls a native method, whithout parameters
   * @param methodName
   */
  public final native void call(String methodName) /*-{
		this[methodName]();
  }-*/;

  /**
   * calls a native method, with native parameters, which were constructed by NativeObjectFactory.
   * 
   * @param methodName
   * @param params
   */
  public final native void call(String methodName, NativeParams params) /*-{
		this[methodName](params);
  }-*/;

  /**
   * defines a method which will be parsed, executed and deleted.
   * 
   * @param methodName
   * @param code
   */
  public final void defineMethod(String methodName, String code) {
    defineMethod(methodName, "", code);
  }

  /**
   * defines a method with parameters which will be parsed, executed and deleted.
   * 
   * @param methodName
   * @param params
   * @param code
   */
  public final native void defineMethod(String methodName, String params, String code) /*-{
		this[methodName] = function() {
			eval("this." + @de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper::TMP_METHOD_NAME + " = function(" + params + ") {" + code + "}");
			this[@de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper::TMP_METHOD_NAME].apply(this, arguments);
			delete this[@de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper::TMP_METHOD_NAME];
		}
  }-*/;

  /**
   * deletes a certain method from the native object
   * 
   * @param methodName
   */
  public final native void deleteMethod(String methodName) /*-{
		delete this[methodName];
  }-*/;

  /**
   * fetch a parameter which gets set by some native method, as a string
   */
  public final native String getStringResult() /*-{
		return this[@de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper::RESULT] + "";
  }-*/;

  /**
   * fetch a parameter which gets set by some native method, as a boolean
   */
  public final native boolean getBoolResult() /*-{
		return this[@de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper::RESULT] + "" == 'true';
  }-*/;

  /**
   * fetch a parameter which gets set by some native method, as an int
   */
  public final native int getIntResult() /*-{
		// the stored number, or numeric string, as the 32-bit int that Java's int holds
		return this[@de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper::RESULT] | 0;
  }-*/;

  /**
   * fetch a parameter which gets set by some native method, as an object
   */
  public final native NativeObjectWrapper getObjectResult() /*-{
		return this[@de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper::RESULT];
  }-*/;

}
