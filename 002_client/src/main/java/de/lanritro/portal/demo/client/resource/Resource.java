/*
 * ClientBundle whose style() loads Style.css; onStartup injects it through the ginjector before
 * revealing places.
 */
package de.lanritro.portal.demo.client.resource;

import com.google.gwt.resources.client.ClientBundle;

public interface Resource extends ClientBundle
{
	@Source("Style.css")
	public Style style();
}
