package de.lanritro.portal.base.client.resource;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Interface LoginConstants wird benutzt um Zugriff auf die Login-Texte
 * in den properties Dateien zu bekommen. Der vom GWT-Generator erzeugte Code implementiert dieses Interface.
 */

public interface LoginConstants extends ConstantsWithLookup {

  /**
   * Texts come from properties files named after this interface, and a default applies only where
   * a locale file lacks the key. getString(methodName) can also fetch any entry by name, including
   * the upper-case entries below, whose keys equal their method names.
   */
  @Key("usernameOrPasswordWrong")
  @DefaultStringValue("The entered user name or password is incorrect.")
  String usernameOrPasswordWrong();
  
  @Key("showPlainPasswordLabel")
  @DefaultStringValue("Show plain password")
  String showPlainPasswordLabel();
  
  @Key("usernameLabel")
  @DefaultStringValue("Username")
  String usernameLabel();
  
  @Key("passwordLabel")
  @DefaultStringValue("Password")
  String passwordLabel();
  
  @Key("cancelButtonLabel")
  @DefaultStringValue("Cancel")
  String cancelButtonLabel();
  
  /**
   * This has the same default as loginButton() but a separate key, so the dialog title and the
   * button can be translated differently.
   */
  @Key("loginDialogTitle")
  @DefaultStringValue("Login")
  String loginDialogTitle();
  
  @Key("loginButton")
  @DefaultStringValue("Login")
  String loginButton();
  
  @Key("missingUsernameOrPassword")
  @DefaultStringValue("Please insert your Username and Password.")
  String missingUsernameOrPassword();
  
  @Key("changePWDialogTitle")
  @DefaultStringValue("Change password")
  String changePWDialogTitle();
  
  @Key("cantAccessDialogTitle")
  @DefaultStringValue("Request password")
  String cantAccessDialogTitle();
  
  @Key("oldPasswdLabel")
  @DefaultStringValue("Old password")
  String oldPasswdLabel();
  
  @Key("newPasswdLabel")
  @DefaultStringValue("New password")
  String newPasswdLabel();
  
  @Key("newPasswdConfirmLabel")
  @DefaultStringValue("Confirm the new password")
  String newPasswdConfirmLabel();

  @Key("okButtonLabel")
  @DefaultStringValue("Ok")
  String okButtonLabel();
  
  @Key("forwardButtonLabel")
  @DefaultStringValue("Continue")
  String forwardButtonLabel();
  
  @Key("cantAccessLinkName")
  @DefaultStringValue("Can't access your account?")
  String cantAccessLinkName();
  
  @Key("rememberMeLabel")
  @DefaultStringValue("Remember Me")
  String rememberMeLabel();
  
  @Key("emailLabel")
  @DefaultStringValue("E-mail address")
  String emailLabel();
  
  @Key("titleText")
  @DefaultStringValue("You have forgotten your password?")
  String titleText();
  
  /**
   * The quoted button name inside this text is plain text, not a reference to requestPWButtonLabel
   * or cantAccessDialogTitle. Translations must keep all three in step by hand.
   */
  @Key("infoText")
  @DefaultStringValue("If you have forgotten your password, you can request a new password here. To do this, please enter your e-mail address into the field below and confirm with \"Request password\". You will then receive an e-mail with your new password.")
  String infoText();
  
  @Key("requestPWButtonLabel")
  @DefaultStringValue("Request password")
  String requestPWButtonLabel();
  
  @Key("errorEmptyEmailField")
  @DefaultStringValue("Please enter a valid email address.")
  String errorEmptyEmailField();
  
  @Key("errorMissingOldPasswd")
  @DefaultStringValue("Please insert your current password.")
  String errorMissingOldPasswd();
  
  @Key("errorMissingNewPasswd")
  @DefaultStringValue("Please insert a new password.")
  String errorMissingNewPasswd();
  
  @Key("errorNewDoesntMatch")
  @DefaultStringValue("The new password and the new password confirmation do not match.")
  String errorNewDoesntMatch();
  
  @Key("errorOldNewSame")
  @DefaultStringValue("New and current password are the same! Please choose a different new password.")
  String errorOldNewSame();
  
  @Key("successfulChanged")
  @DefaultStringValue("Your password was changed successfully.")
  String successfulChanged();
  
  
  /**
   * Konstante des Textes mit dem passwort war falsch
   */
  @Key("PASSWORD_WRONG")
  @DefaultStringValue("Incorrect password.")
  String PASSWORD_WRONG();

  /**
   * Konstante des Textes mit technischen Problem
   */
  @Key("TECHNICAL")
  @DefaultStringValue("Login failed due to technical reasons.")
  String TECHNICAL();

  /**
   * Konstante des Undisclosed Textes
   */
  @Key("UNDISCLOSED")
  @DefaultStringValue("Login failed.")
  String UNDISCLOSED();

  /**
   * Konstante des Textes mit user ist inactive
   */  
  @Key("USER_INACTIVE")
  @DefaultStringValue("User is inactive.")
  String USER_INACTIVE();
  
  /**
   * Konstante des Textes mit user ist locked
   */  
  @Key("USER_LOCKEDOUT")
  @DefaultStringValue("User is locked.")
  String USER_LOCKEDOUT();
  
  /**
   * Konstante des Textes mit user ist locked (permanent)
   */  
  @Key("USER_LOCKEDOUT_PERM")
  @DefaultStringValue("User is locked permanently.")
  String USER_LOCKEDOUT_PERM();
  
  /**
   * Konstante des Textes mit user ist locked(temporär)
   */  
  @Key("USER_LOCKEDOUT_TIME")
  @DefaultStringValue("User is locked temporarily.")
  String USER_LOCKEDOUT_TIME();
  
  /**
   * Konstante des Textes mit user nicht verfuegbar ist
   */  
  @Key("USER_UNAVAILABLE")
  @DefaultStringValue("User is unavailable.")
  String USER_UNAVAILABLE();
  
  /**
   * Konstante des Textes mit Passwort oder user nicht gefunden wurde
   */  
  @Key("USER_PASSWORD_NOT_FOUND")
  @DefaultStringValue("Incorrect username and/or password.")
  String USER_PASSWORD_NOT_FOUND();
  
  /**
   * Konstante des Textes mit user nicht gefunden wurde
   */
  @Key("USER_NOT_FOUND")
  @DefaultStringValue("User not found.")
  String USER_NOT_FOUND();
}
