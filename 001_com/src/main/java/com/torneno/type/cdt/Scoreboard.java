/*
 * A labelled score display that reads score as a boxed Integer and scoreColor as a string.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class Scoreboard extends AbstractCdt implements Component, HasLabel {
  public Scoreboard(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public Scoreboard(ExtendedDataTypeProvider provider) {
    super(provider, "Scoreboard");
  }

  /**
   * Unlike the int getters elsewhere in this package, this makes no null check, so whatever
   * integer returns for a missing score passes straight to the caller.
   */
  public Integer getScore() {
    return integer("score");
  }

  public String getScoreColor() {
    return string("scoreColor");
  }
}
