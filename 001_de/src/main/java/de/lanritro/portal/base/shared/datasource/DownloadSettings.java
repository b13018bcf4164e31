package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionType;

/**
 * Class for holding the settings for download actions of a Lister.
 */
public class DownloadSettings implements IsSerializable {
  /**
   * Fields are package-visible and stored unchecked, so any of them may be null until set. This
   * object travels over GWT RPC as IsSerializable, so every field type must stay serializable too.
   * It is the reply of FetchDownloadSettings, which sends the same URIs and action type.
   */
  String xml;
  String downloadUri;
  String listerUri;
  ActionType buttonActionType;

  /**
   * Default constructor
   */
  public DownloadSettings() {
  };

  /**
   * Getter-method for the xml field
   * @return the xml information in this object
   */
  public String getXml() {
    return xml;
  }

  /**
   * Setter-method for the xml field
   * @param xml the xml to set
   */
  public void setXml(String xml) {
    this.xml = xml;
  }

  /**
   * Getter-method for the downloadUri field
   * @return the download-uri information in this object
   */
  public String getDownloadUri() {
    return downloadUri;
  }

  /**
   * Setter-method for the downloadUri field
   * @param downloadUri the downloadUri to set 
   */
  public void setDownloadUri(String downloadUri) {
    this.downloadUri = downloadUri;
  }

  /**
   * Getter-method for the listerUri field
   * @return the lister-uri information in this object
   */
  public String getListerUri() {
    return listerUri;
  }

  /**
   * Setter-method for the listerUri field
   * @param listerUri the listerUri to set 
   */
  public void setListerUri(String listerUri) {
    this.listerUri = listerUri;
  }

  /**
   * Getter-method for the buttonActionType field
   * @return the ActionType-object in this object representing the information and the type of the button itself
   */
  public ActionType getButtonActionType() {
    return buttonActionType;
  }

  /**
   * Setter-method for the buttonActionType field
   * @param buttonActionType the ActionType to set
   */
  public void setButtonActionType(ActionType buttonActionType) {
    this.buttonActionType = buttonActionType;
  }

}
