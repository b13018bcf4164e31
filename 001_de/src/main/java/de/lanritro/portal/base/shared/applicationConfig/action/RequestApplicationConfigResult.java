/*
 * Holds the application config and the hasX4Token flag as a dispatch Result. Equality and hashing
 * cover both fields.
 */
package de.lanritro.portal.base.shared.applicationConfig.action;

import com.gwtplatform.dispatch.rpc.shared.Result;

import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;

public class RequestApplicationConfigResult implements Result {

	ApplicationConfig applicationConfig;
	boolean hasX4Token;


	/**
	 * For serialization only.
	 */ 
	protected RequestApplicationConfigResult() { }

	public RequestApplicationConfigResult(ApplicationConfig applicationConfig, boolean hasX4Token) {
		this.applicationConfig = applicationConfig;
		this.hasX4Token = hasX4Token;
	}

	public ApplicationConfig getApplicationConfig() { 
		return applicationConfig; 
	}
	
	
	public boolean isHasX4Token() {
		return hasX4Token;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false; 
		if (getClass() != obj.getClass()) return false;
		
		final RequestApplicationConfigResult other = (RequestApplicationConfigResult)obj;
		if (applicationConfig == null) { 
			if (other.applicationConfig != null) return false; 
		} else 
			if (!applicationConfig.equals(other.applicationConfig)) return false;
		// Both fields must match: the config comparison above is null-safe, and the flag is
		// compared directly.
		if (hasX4Token != other.hasX4Token) return false;
			
					
		return true;
		
	} 

	@Override
	public int hashCode() {
	    int hashCode = 23;
	    hashCode = (hashCode * 37) + (applicationConfig == null ? 1 : applicationConfig.hashCode());
	    // Boolean.hashCode yields 1231 for true and 1237 for false. With a null config the hash is
	    // (23*37+1)*37+1237 = 32761 for false, and 32755 for true.
	    hashCode = (hashCode * 37) + (new Boolean(hasX4Token)).hashCode();
	  
	    return hashCode;
	} 

	@Override
	public String toString() { 
		return "RequestApplicationConfigResult[" + applicationConfig + "," + hasX4Token + "]";
	} 
}
