package de.lanritro.portal.base.client.login.user;

import com.google.gwt.user.client.ui.IsWidget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.nativeobjects.NativeObjectFactory;
import de.lanritro.portal.base.client.util.nativeobjects.NativeObjectWrapper;

import java.util.List;

/**
 * This classes represents the external JavaScript 'jQuery widget'.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class NativeChangePasswordValidator {

    @Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
    public enum MsgType {
        /**
         * Each value is the name of the native method called to show a message of that type.
         */
        SUCCESS ("success"),
        ERROR   ("error");

        private final String methodName;

        private MsgType(String methodName) {
            this.methodName = methodName;
        }

        public String getMethodName() {
            return methodName;
        }
    }

    /**
     * Name of the JavaScript object the factory instantiates; it has to match the native widget's
     * name.
     */
    private static final String NATIVE_OBJECT_NAME = "X4PLoginChangePasswordValidation";

    private final NativeObjectFactory nativeFactory;
    private final NativeObjectWrapper nativeObject;

    public NativeChangePasswordValidator(NativeObjectFactory nativeFactory, IsWidget targetElement) {
        this.nativeFactory = nativeFactory;

        // The widget is bound to the target element as a jQuery object and given the spacing
        // option.
        nativeObject = nativeFactory.createObjectWrapper(
                        NATIVE_OBJECT_NAME,
                        nativeFactory.createParams().addAsJQueryObject(targetElement)
                                                    .addJSON("{\"spacing\": 30}"));
    }

    /**
     * Validates the given password by using the native widget.
     *
     * @param passwd the password to validate
     * 
     * @see #showInternalMessages(MsgType)
     */
    public boolean validatePasswordByPolicies(String passwd) {
        // The result is read from the wrapper after the call, so the two calls must stay together
        // with nothing in between.
        nativeObject.call("checkNewPassword", nativeFactory.createParams().add(passwd));
        return nativeObject.getBoolResult();
    }

    /**
     * Displays message(s) on the widget based on the internal state (e.g. the previous password
     * validation).
     */
    public void showInternalMessages(MsgType msgType) {
        // Called without arguments; the widget shows the messages kept from the last
        // checkNewPassword.
        nativeObject.call(msgType.getMethodName());
    }

    /**
     * Displays one message the given message box.
     */
    public void showMessage(MsgType msgType, String msg) {
        // A null or empty message hides the box instead of showing it empty.
        if (msg != null && !msg.isEmpty()) {
            nativeObject.call(msgType.getMethodName(), nativeFactory.createParams().add(msg));
        } else {
            hideMessageBox();
        }
    }

    /**
     * Displays one or more messages the given message box.
     */
    public void showMessages(MsgType msgType, List<String> msgs) {
        if (msgs != null && !msgs.isEmpty()) {
            // One message is sent as a plain string parameter; several are sent as a JSON array.
            if (msgs.size() == 1) {
                showMessage(msgType, msgs.get(0));
            } else {
                showMultipleMessages(msgType, msgs);
            }
        } else {
            hideMessageBox();
        }
    }

    private void showMultipleMessages(MsgType msgType, List<String> msgs) {
        // Sent as JSON array of strings
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        for (String msg : msgs) {
            builder.append('"');
            // Backslashes are escaped before quotes, otherwise the quote's added backslash would
            // be doubled. Example: a"b becomes a\"b. A null entry is written as the text "null".
            builder.append(msg == null ? null : msg.replace("\\", "\\\\").replace("\"", "\\\""));
            builder.append('"');
            builder.append(',');
        }
        // Replaces the trailing comma with ']'. This branch always has at least two entries,
        // giving e.g. ["a","b"].
        builder.setCharAt(builder.length() - 1, ']');

        nativeObject.call(msgType.getMethodName(), nativeFactory.createParams().addJSON(builder.toString()));
    }

    /**
     * Hides the message box (without removing it).
     */
    public void hideMessageBox() {
        nativeObject.call("hide");
    }
}
