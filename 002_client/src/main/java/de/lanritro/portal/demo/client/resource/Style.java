/*
 * CSS accessors for Style.css; each method returns the generated class name for its matching rule.
 */
package de.lanritro.portal.demo.client.resource;

import com.google.gwt.resources.client.CssResource;

public interface Style extends CssResource
{
	public String footerDiv();

	public String localePanel();
}
