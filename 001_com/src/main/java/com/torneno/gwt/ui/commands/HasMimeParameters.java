package com.torneno.gwt.ui.commands;

/**
 * Commands that supply a parameter to append to each media range
 * of the request's Accept header.
 */
public interface HasMimeParameters {
  /**
   * For "a/b, c/d" and parameter "p=1" the header becomes "a/b; p=1, c/d; p=1".
   */
  String getMimeParameter();
}
