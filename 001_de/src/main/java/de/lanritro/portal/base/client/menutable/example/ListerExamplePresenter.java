/*
 * GWTP presenter for the table example page, bound to the name token listerexample through a
 * standard proxy place; it holds no logic beyond revealing itself.
 */
package de.lanritro.portal.base.client.menutable.example;

import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.NameToken;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.ProxyPlace;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.ApplicationPanelPresenter;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ListerExamplePresenter extends Presenter<ListerExamplePresenter.MyView, ListerExamplePresenter.MyProxy>{

	@Inject
	public ListerExamplePresenter(EventBus eventBus, MyView view, MyProxy proxy) {
		super(eventBus, view, proxy);
	}
	
	/**
	 * Reveals the presenter by firing a RevealContentEvent that puts it into the TOPSLOT of
	 * ApplicationPanelPresenter.
	 */
	protected void revealInParent() {
        RevealContentEvent.fire(this, ApplicationPanelPresenter.TOPSLOT, this);
	}
	
	/**
	 * Empty view contract: the presenter calls nothing on its view.
	 */
	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	public interface MyView extends View {

	}

	@Copyright("Copyright © by Example Vendor. All rights reserved.")
    @NameToken("listerexample")
    @ProxyStandard
    public interface MyProxy extends ProxyPlace<ListerExamplePresenter> {
    }
}
