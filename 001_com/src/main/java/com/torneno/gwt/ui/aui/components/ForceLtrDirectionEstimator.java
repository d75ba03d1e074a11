/*
 * Shares one instance through get(); estimateDirection ignores its text argument, null included,
 * so any text given to it is treated as left-to-right whatever its content.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.i18n.client.HasDirection;
import com.google.gwt.i18n.shared.DirectionEstimator;

/**
 * A direction estimator that is always LTR.
 */
public class ForceLtrDirectionEstimator extends DirectionEstimator {
  private static final ForceLtrDirectionEstimator instance = new ForceLtrDirectionEstimator();

  public static ForceLtrDirectionEstimator get() {
    return instance;
  }

  @Override
  public HasDirection.Direction estimateDirection (String text) {
    return HasDirection.Direction.LTR;
  }
}
