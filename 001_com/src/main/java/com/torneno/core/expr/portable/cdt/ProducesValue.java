package com.torneno.core.expr.portable.cdt;

import java.util.List;

/**
 * A component whose value the user changes and that saves it into variables.
 */
public interface ProducesValue<T> {
  /**
   * A list, so one component may save into several variables.
   */
  List<String> getSaveInto();

  T getValue();
}
