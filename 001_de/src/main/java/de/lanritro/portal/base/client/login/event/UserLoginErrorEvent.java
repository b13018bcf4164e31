/*
 * Carries a login error message to UserLoginErrorHandler implementations. A sender calls fire,
 * which builds the event and passes it to the source's fireEvent. Handlers are matched through the
 * shared TYPE, and dispatch hands the event to onUserLoginError. Equality and hashing depend only
 * on errorMsg.
 */
package de.lanritro.portal.base.client.login.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class UserLoginErrorEvent extends GwtEvent<UserLoginErrorEvent.UserLoginErrorHandler> {
String errorMsg;

/**
 * Leaves errorMsg null.
 */
protected UserLoginErrorEvent() {
}

public UserLoginErrorEvent(final String errorMsg) {
 this.errorMsg = errorMsg;
}

public static void fire(final HasHandlers source, final String errorMsg) {
  final UserLoginErrorEvent eventInstance = new UserLoginErrorEvent(errorMsg);
  source.fireEvent(eventInstance);
}

public static void fire(final HasHandlers source,
  final UserLoginErrorEvent eventInstance) {
  source.fireEvent(eventInstance);
}

/**
 * One instance for the whole class; handlers registered under it receive every event of this kind.
 */
private static final Type<UserLoginErrorHandler> TYPE = new Type<UserLoginErrorHandler>();

public static Type<UserLoginErrorHandler> getType() {
  return TYPE;
}

@Override
public Type<UserLoginErrorHandler> getAssociatedType() {
  return TYPE;
}

@Override
protected void dispatch(final UserLoginErrorHandler handler) {
  handler.onUserLoginError(this);
}

public String getErrorMsg() {
  return errorMsg;
}

@Override
public boolean equals(final Object obj) {
  if (this == obj) {
   return true;
 }
 if (obj == null) {
   return false;
 }
 if (getClass() != obj.getClass()) {
   return false;
 }
 final UserLoginErrorEvent other = (UserLoginErrorEvent) obj;
 // Two null messages count as equal.
 if (errorMsg == null) {
   if (other.errorMsg != null) {
     return false;
  }
} else if (!errorMsg.equals(other.errorMsg)) {
 return false;
}
return true;
}

@Override
public int hashCode() {
  int hashCode = 23;
  // With a null message the result is 23 * 37 + 1 = 852; otherwise the string's hash is added to
  // 851.
  hashCode = (hashCode * 37) + (errorMsg == null ? 1 : errorMsg.hashCode());
  return hashCode;
}

@Override
public String toString() {
  return "UserLoginErrorEvent[" + errorMsg + "]";
}

public interface UserLoginErrorHandler extends EventHandler {

  void onUserLoginError(UserLoginErrorEvent userLoginErrorEvent);

}

public interface HasUserLoginErrorHandlers extends HasHandlers {

  HandlerRegistration addUserLoginErrorHandler(
      UserLoginErrorHandler userLoginErrorHandler);

}

}
