/*
 * Carries one action-bar ActionButtonConfig entity back as a dispatch Result. Equality and hashing
 * depend on that one field only.
 */
package de.lanritro.portal.base.shared.actionbar.action;

import com.gwtplatform.dispatch.rpc.shared.Result;

public class ActionButtonConfigResult implements Result {
	
	/**
	 * Stays null when the object is built through the protected no-argument constructor.
	 */
	de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig actionButtonConfigs;
	
	
	/** 
	 * For serialization only.
	 */ 
	protected ActionButtonConfigResult() { }

	public ActionButtonConfigResult(de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig actionButtonConfigs)  { 
		this.actionButtonConfigs = actionButtonConfigs;
	}

	public de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig getActionButtonConfigs() { 
		return actionButtonConfigs; 
	} 

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false; 
		if (getClass() != obj.getClass()) return false;
		
		final ActionButtonConfigResult other = (ActionButtonConfigResult)obj;
		// Null-safe comparison: two results are equal when both entities are null, or when the
		// entity's own equals accepts the other.
		if (actionButtonConfigs == null) { 
			if (other.actionButtonConfigs != null) return false; 
		} else 
			if (!actionButtonConfigs.equals(other.actionButtonConfigs)) return false;
			
		return true;
		
	} 

	@Override
	public int hashCode() {
	    int hashCode = 23;
	    // Starts at 23, multiplies by 37 and adds the entity's hash, using 1 for null. For a null
	    // entity this gives 23*37+1 = 852.
	    hashCode = (hashCode * 37) + (actionButtonConfigs == null ? 1 : actionButtonConfigs.hashCode());
	  
	    return hashCode;
	} 

	@Override
	public String toString() { 
		return "ActionButtonConfigResult[" + actionButtonConfigs + "]";
	} 
}
