/*
 * Lets a component expose its validation messages as a typed list.
 */
package com.torneno.type.cdt;

import java.util.List;

/**
 * Has validation messages.
 */
public interface HasValidations {
  List<ValidationMessage> getValidations();
}
