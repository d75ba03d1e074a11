package com.torneno.gwt.global.client.text;

import com.google.gwt.i18n.client.Messages;

/**
 * Provides texts for SafeInvokeAsync service calls, if a message other than the messenger's
 * own message would be more helpful, these values provide the option to override the text
 * in a location with the "context" to update and change things appropriately.
 * 
 */
public interface SafeInvokerAsyncText extends Messages {

  /**
   * Each message has a paired title accessor so a caller can override both heading and body for
   * one failure kind.
   */
  String requestTimeoutTitle();

  String requestTimeout();

  String incompatibleRemoteServiceTitle();

  String incompatibleRemoteService();

  String statusCodeExceptionTitle();

  String statusCodeException();

  String genericErrorTitle();

  String genericError();

}
