/*
 * Immutable pair of a title and an href; the href string is turned into a SafeUri once, at
 * construction, through UriUtils.fromString.
 */
package com.torneno.gwt.tempo.client.model;

import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

public class PortalApplication {

  private final SafeUri href;
  private final String title;

  public PortalApplication(String title, String href) {
    this.title = title;
    this.href = UriUtils.fromString(href);
  }

  public String getTitle() {
    return title;
  }

  public SafeUri getHref() {
    return href;
  }

}
