package com.torneno.gwt.ui.aui.components;

import com.google.gwt.i18n.client.HasDirection;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.shared.BidiUtils;
import com.google.gwt.i18n.shared.DirectionEstimator;

/**
 * Direction estimator that reports LTR whenever the text contains any LTR characters
 * (checked with {@link BidiUtils}) or the current locale is not RTL.
 */
public class AnyLtrDirectionEstimator extends DirectionEstimator {
  /**
   * The estimator keeps no state, so one shared instance serves every caller.
   */
  private static final AnyLtrDirectionEstimator instance = new AnyLtrDirectionEstimator();

  public static AnyLtrDirectionEstimator get() {
    return instance;
  }

  @Override
  public HasDirection.Direction estimateDirection(String text) {
    if (text == null || text.isEmpty()) {
      // Nothing to estimate, default to LTR.
      return HasDirection.Direction.LTR;
    }

    // In a non-RTL locale this is always LTR. RTL is returned only in an RTL locale for text with
    // no LTR characters, so "abc" in an RTL locale gives LTR.
    boolean hasAnyLtr = BidiUtils.get().hasAnyLtr(text) || !LocaleInfo.getCurrentLocale().isRTL();
    return hasAnyLtr ? HasDirection.Direction.LTR : HasDirection.Direction.RTL;
  }
};
