package com.torneno.gwt.tempo.client.designer.util;

import com.talsatra.gwt.components.framework.Resizer;
import com.torneno.core.expr.portable.cdt.ResizerContext;
import com.google.gwt.user.client.ui.Widget;

/**
 * Creates resizers for widgets.
 *
 * @param <T> the widget we are resizing
 */
public interface ResizerCreator<T extends Widget> {
  /**
   * Shared message text for implementations that reject a null resizer context.
   */
  static final String NULL_RESIZER_CONTEXT_MESSAGE =
      "Resizer Context must not be null";

  /**
   * Creates a resizer using the provided resizer context.
   *
   * @param resizerContext the resizer context
   * @return a new resizer
   */
  Resizer<T> getResizer(ResizerContext resizerContext);
}
