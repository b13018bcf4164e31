package de.lanritro.portal.demo.client.gin;

import com.google.gwt.inject.client.GinModules;
import com.google.inject.Provider;

import de.lanritro.portal.base.client.gin.BaseComponentsDefaultGinjector;
import de.lanritro.portal.base.client.gin.BaseComponentsModule;
import de.lanritro.portal.demo.client.resource.Resource;
import de.lanritro.portal.demo.client.view.MainAppPresenter;

/**
 * Every getter's binding must come from one of these two modules. Gin rejects the same type bound
 * in both.
 */
@GinModules(
{ ClientModule.class, BaseComponentsModule.class })
public interface ClientGinjector extends BaseComponentsDefaultGinjector
{

	/**
	 * <code>getResource</code> is called from <code>onStartup</code> for
	 * injecting clients styles.
	 *
	 * @return Styled resources (ClientBundle).
	 */
	public Resource getResource();

	/**
	 * <code>getMainAppPresenter</code> provides the main application presenter.
	 *
	 * @return Presenter provider.
	 */
	public Provider<MainAppPresenter> getMainAppPresenter();

}
