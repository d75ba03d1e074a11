package com.torneno.gwt.ui.commands;

import com.torneno.gwt.command.client.Response;

/**
 * Indicates that an application server side response has completed and no data has been required as a return to client
 * side (other than an exception if thrown)
 * */
public final class VoidResponse implements Response {
  /**
   * The single shared instance; the private constructor means no other instance can be made.
   */
  public static final VoidResponse VOID;

  static {
    VOID = new VoidResponse();
  }

  private VoidResponse() {
  }
}
