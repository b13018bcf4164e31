/*
 * Builds an argument list for native calls as a JavaScript array overlay. init attaches push,
 * addAsJQueryObject and addJSON functions to the array, and each Java add method forwards to one
 * of them. Each add returns the same array, so calls can be chained. Widgets are added by their
 * DOM element, either as is or wrapped through the page's $ function.
 */
package de.lanritro.portal.base.client.util.nativeobjects;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

import de.lanritro.Copyright;

/**
 * wraps a parameter object with certain type
 * 
 * 
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public final class NativeParams extends JavaScriptObject {

  /**
   * Overlay types need a protected zero-argument constructor; instances are obtained by casting a
   * JS array, as the factory's createParams does.
   */
  protected NativeParams() {}

  /**
   * tries to initialize js array, is called implicitely during creating of an instance hence can
   * also throw JS errors, when there's a missing or jazz implementation in some script
   */
  protected final native void init() /*-{
		this.push = function(v) {
			this[this.length] = v;
			return this;
		};

		this.addAsJQueryObject = function(v) {
			// TODO: wrong implementation
			this[this.length] = $wnd.$(v);
			return this;
		};

		this.addJSON = function(json) {
			json = eval("(" + json + ")");
			this[this.length] = JSON.stringify(json);
			return this;
		};
  }-*/;

  /**
   * adds a String parameter
   * 
   * @param s
   */
  public final native NativeParams add(String s) /*-{
		return this.push(s);
  }-*/;

  /**
   * adds a boolean parameter
   * 
   * @param b
   */
  public final native NativeParams add(boolean b) /*-{
		return this.push(b);
  }-*/;
  
  /**
   * Pushes the number as is. Like the other add overloads it writes at index length, so parameters
   * keep the order in which they were added.
   */
  public final native NativeParams add(int i) /*-{
	return this.push(i);
}-*/;

  /**
   * adds an element
   * 
   * @param o
   */
  public final native NativeParams add(JavaScriptObject o) /*-{
		return this.push(o);
  }-*/;

  /**
   * adds the element of a widget
   * 
   * @param w
   */
  public final NativeParams add(IsWidget w) {
    // Adds the widget's element, not the widget itself, so the native side receives a DOM node.
    return this.add(w.asWidget().getElement());
  }

  /**
   * adds a javascript object, wrapped by a jQuery object. This object could be of any type, e.g.
   * {@link JavaScriptObject}
   * 
   * @param o
   */
  public final native NativeParams addAsJQueryObject(JavaScriptObject o) /*-{
		return this.addAsJQueryObject(o);
  }-*/;

  /**
   * adds a widget wrapped by a jQuery object
   * 
   * @param w
   */
  public final NativeParams addAsJQueryObject(IsWidget w) {
    // Routes through the JavaScriptObject overload, which calls the $-wrapping function that init
    // attached.
    return this.addAsJQueryObject(w.asWidget().getElement());
  }

  /**
   * adds a json object
   * 
   * @param json
   */
  public final native NativeParams addJSON(String json) /*-{
		return this.addJSON(json); 
  }-*/;

}
