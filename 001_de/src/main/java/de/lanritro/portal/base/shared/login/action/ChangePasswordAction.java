/*
 * Hand-written dispatch action holding an old and a new password, compared by value over both
 * fields, naming the "dispatch/" service and reporting itself unsecured.
 */
package de.lanritro.portal.base.shared.login.action;

import com.gwtplatform.dispatch.rpc.shared.Action;

public class ChangePasswordAction implements Action<ChangePasswordResult> {

	String oldPasswd;
	String newPasswd;
	/**
	 * Leaves both fields null; there are no setters, so only the other constructor fills them.
	 */
	protected ChangePasswordAction() {}
	
	public ChangePasswordAction(String oldPasswd, String newPasswd) {
		this.oldPasswd = oldPasswd;
		this.newPasswd = newPasswd;
	}

	public String getServiceName() {
		return "dispatch/";
	}

	public boolean isSecured() {
		return false;
	}
	
	public String getOldPasswd() {
		return oldPasswd;
	}
	
	public String getNewPasswd() {
		return newPasswd;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Needs an exact class match, so a subclass instance is never equal.
		if (getClass() != obj.getClass())
			return false;
		ChangePasswordAction other = (ChangePasswordAction) obj;
		if (oldPasswd == null) {
			if (other.oldPasswd != null)
				return false;
		} else if (!oldPasswd.equals(other.oldPasswd))
			return false;
		if (newPasswd == null) {
			if (other.newPasswd != null)
				return false;
		} else if (!newPasswd.equals(other.newPasswd))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		// Null fields count as 1, so two nulls give 23*37+1 = 852, then 852*37+1 = 31525.
		int hashCode = 23;
		hashCode = (hashCode * 37) + (oldPasswd == null ? 1 : oldPasswd.hashCode());
		hashCode = (hashCode * 37) + (newPasswd == null ? 1 : newPasswd.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		return "ChangePasswordAction[" + oldPasswd + "," + newPasswd + "]";
	}
}
