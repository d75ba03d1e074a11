package com.torneno.type.cdt;

import java.util.List;

/**
 * Has secondary actions.
 */
public interface HasSecondaryActions {
  /**
   * The secondary action components; GridLayout returns an empty list when unset.
   */
  List<Object> getActions();
}
