package com.torneno.gwt.ui.commands;

import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.command.client.Response;
import com.google.gwt.storage.client.Storage;
import com.google.gwt.user.client.Cookies;

public class PingResponse implements Response {

  /**
   * Records the time of the ping as the last activity, in local storage when
   * supported and in a cookie otherwise.
   */
  public PingResponse() {
    // Milliseconds since the epoch, stored as a decimal string.
    String now = Long.toString(System.currentTimeMillis());
    if (Storage.isLocalStorageSupported()) {
      Storage storage = Storage.getLocalStorageIfSupported();
      storage.setItem(LocalStorage.Keys.LAST_ACTIVITY.name(), now);
      // Removing the expiration entry keeps this value from being treated as expired.
      storage.removeItem(LocalStorage.Keys.LAST_ACTIVITY.name() + ".__expiration");
    } else {
      // The cookie name uses the "__localStorage." prefix and is not secure; it has no expiry, so
      // it is a session cookie.
      Cookies.setCookie("__localStorage." + LocalStorage.Keys.LAST_ACTIVITY.name(), now,
          null, null, "/", false);
    }
  }
}
