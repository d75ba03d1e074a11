package com.torneno.gwt.utils;

/**
 * A function taking an input of type I and returning an output of type O.
 */
public interface Lambda<I, O> {

  /**
   * Input and output may be of unrelated types.
   */
  O execute(I param);

}
