/*
 * Contract for adding security data, such as headers, to a RequestBuilder.
 */
package com.torneno.gwt.http.client;

import com.google.gwt.http.client.RequestBuilder;

public interface SecurityProvider {

  void secure(RequestBuilder rb);

}
