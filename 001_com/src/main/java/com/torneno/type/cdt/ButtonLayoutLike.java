package com.torneno.type.cdt;

import java.util.List;

/**
 * A row of buttons, primary and secondary.
 */
public interface ButtonLayoutLike<B> extends com.torneno.uidesigner.conf.Component {
  /**
   * B lets an implementation pick its own button type; ButtonLayout uses ButtonWidgetLike.
   */
  List<B> getPrimaryButtons();

  List<B> getSecondaryButtons();
}
