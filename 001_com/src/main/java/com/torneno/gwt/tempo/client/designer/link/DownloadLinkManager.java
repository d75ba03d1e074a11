/*
 * Starts POST downloads through one FormPanel. manager() creates that form and adds it to the root
 * panel. Each triggerDownload call sets a new action, replaces the form's contents with one hidden
 * field per map entry, and submits. All calls share the one form, so each call discards the fields
 * of the call before.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.torneno.gwt.global.client.util.URLUtils;
import com.torneno.gwt.http.client.CsrfSecurityProvider;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.Hidden;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.Map;

/**
 * Handles securely downloading files from protected endpoints using a post request.
 */
public final class DownloadLinkManager {
  private final FormPanel downloadForm;

  private DownloadLinkManager(FormPanel downloadForm) {
    this.downloadForm = downloadForm;
  }

  /**
   * Trigger the download
   * @param relativeUrl the relative url to the download
   * @param downloadData the data to send to that url.
   */
  public void triggerDownload(String relativeUrl, Map<String, Object> downloadData) {
    URLUtils urlUtils = new URLUtils(relativeUrl);
    // The CSRF token is sent as a query parameter on the action URL, not as a form field.
    urlUtils.addParameter("X-TALSATRA-CSRF-TOKEN", CsrfSecurityProvider.csrfToken());
    
    downloadForm.setAction(urlUtils.toString());
    downloadForm.clear();
    VerticalPanel panel = new VerticalPanel();
    downloadForm.setWidget(panel);
    
    for (Map.Entry<String, Object> entry : downloadData.entrySet()) {
      Hidden hiddenDataField = new Hidden();
      hiddenDataField.setName(entry.getKey());
      // Non-null values are converted with String.valueOf; a null value stays null.
      hiddenDataField.setValue(entry.getValue() == null ? null : String.valueOf(entry.getValue()));
      panel.add(hiddenDataField);
    }
    
    downloadForm.submit();
  }

  public static DownloadLinkManager manager() {
    FormPanel downloadForm = new FormPanel();
    downloadForm.setMethod(FormPanel.METHOD_POST);
    RootPanel.get().add(downloadForm);
    return new DownloadLinkManager(downloadForm);
  }
  
}
