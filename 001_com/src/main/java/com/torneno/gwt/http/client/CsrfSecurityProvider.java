/*
 * Finds CSRF tokens by checking a cookie first and browser session storage second. secure puts the
 * main token on a request header, and alterAction writes the multipart token into a form action's
 * query string. saveCsrfCookiesToStorage copies both cookies into the given Storage under the same
 * keys the lookups read. So the tokens can still be found once the cookies are blank, provided
 * that Storage is the window's session storage.
 */
package com.torneno.gwt.http.client;

import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.storage.client.Storage;
import com.google.gwt.user.client.Cookies;
import com.google.inject.Inject;

public class CsrfSecurityProvider implements SecurityProvider {

  @Inject
  public CsrfSecurityProvider() {

  }

  @Override
  public void secure(RequestBuilder rb) {
    // Requests built through this provider carry the token header only when one of the sources
    // has a token.
    String token = csrfToken();
    if (token != null && !token.isEmpty()) {
      rb.setHeader("X-TALSATRA-CSRF-TOKEN", token);
    }
  }

  private static native String getCsrfFromStorage() /*-{
    return $wnd.sessionStorage.getItem("talsatra-csrf-token");
  }-*/;

  public static String csrfToken() {
    String csrf = Cookies.getCookie("__talsatraCsrfToken");
    // isBlank sends both a missing and a blank cookie to the storage lookup.
    if (StringUtils.isBlank(csrf)) {
      csrf = getCsrfFromStorage();
    }

    return csrf;
  }

  public static String multipartToken() {
    String csrf = Cookies.getCookie("__talsatraMultipartCsrfToken");
    if (StringUtils.isBlank(csrf)) {
      csrf = getCsrfMultipartFromStorage();
    }

    return csrf;
  }

  private static native String getCsrfMultipartFromStorage() /*-{
    return $wnd.sessionStorage.getItem("talsatra-mp-csrf-token");
  }-*/;

  public static void saveCsrfCookiesToStorage(Storage localStorage) {
    String csrfCookie = Cookies.getCookie("__talsatraCsrfToken");
    String multipartCsrfCookie = Cookies.getCookie("__talsatraMultipartCsrfToken");
    if (!StringUtils.isBlank(csrfCookie)) {
      localStorage.setItem("talsatra-csrf-token", csrfCookie);
    }

    if (!StringUtils.isBlank(multipartCsrfCookie)) {
      localStorage.setItem("talsatra-mp-csrf-token", multipartCsrfCookie);
    }
  }

  /**
   * Without a talsatra_mp_csrf parameter, appends one after ? or &; otherwise it replaces only
   * that value and keeps the rest from the next &. Example: for token T,
   * a?x=1&talsatra_mp_csrf=old&y=2 becomes a?x=1&talsatra_mp_csrf=T&y=2.
   */
  public static String alterAction(String action) {
    int ind = action.indexOf("talsatra_mp_csrf");
    String csrfParam = "talsatra_mp_csrf=" + multipartToken();
    if (ind == -1) {
      return action + (action.indexOf('?') == -1 ? '?' : '&') + csrfParam;
    }

    int ampersandInd = action.indexOf('&', ind);
    String newAction = action.substring(0, ind + "talsatra_mp_csrf".length() + 1);

    newAction = newAction + multipartToken();
    if (ampersandInd != -1) {
      newAction = newAction + action.substring(ampersandInd);
    }

    return newAction;
  }
}
