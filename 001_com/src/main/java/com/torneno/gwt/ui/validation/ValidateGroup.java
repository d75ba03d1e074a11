/*
 * Groups Validate items so a form can validate, check or clear them together; it also listens for
 * value changes and clears the invalid state of the source widget.
 */
package com.torneno.gwt.ui.validation;

import com.torneno.gwt.ui.Has;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.torneno.gwt.ui.aui.components.Validate;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class ValidateGroup implements Validate, Has<Validate>, ValueChangeHandler<Object> {

  private final ArrayList<Validate> validatables = new ArrayList<Validate>();

  public ValidateGroup(Validate... items) {
    validatables.addAll(Arrays.asList(items));
  }

  @Override
  public boolean validate() {
    boolean valid = true;
    for (Validate v : validatables) {
      // v.validate() comes before && so every member runs and shows its own errors even after one
      // has failed; swapping the operands would stop at the first failure.
      valid = v.validate() && valid;
    }
    return valid;
  }

  @Override
  public void add(Validate w) {
    validatables.add(w);
  }

  @Override
  public void clear() {
    validatables.clear();
  }

  @Override
  public Iterator<Validate> iterator() {
    return validatables.iterator();
  }

  @Override
  public boolean remove(Validate w) {
    return validatables.remove(w);
  }

  @Override
  public boolean isValid() {
    boolean valid = true;
    for (Validate v : validatables) {
      valid = v.isValid() && valid;
    }
    return valid;
  }

  @Override
  public void onValueChange(ValueChangeEvent<Object> event) {
    // Clears only the event's source, and only when it is Validatable, whether or not it belongs
    // to this group.
    if (event.getSource() instanceof Validatable) {
      ((Validatable)event.getSource()).clearInvalid();
    }
  }

  @Override
  public void clearInvalid() {
    for (Validate v : validatables) {
      v.clearInvalid();
    }
  }

}
