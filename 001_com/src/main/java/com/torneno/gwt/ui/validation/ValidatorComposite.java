package com.torneno.gwt.ui.validation;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.Has;
import com.torneno.gwt.ui.aui.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * This is a Composite implementation of the Validator interface. The java doc mentions
 * common behavior that should be implemented by an implementing class. but for simplicity
 * of implementation we use this class. Note that using this class and trying to override
 * the validate method would imply that you do not want to use all of the validators added
 * to this object.
 *
 * @param <T>
 */
public class ValidatorComposite<T> implements Validator<T>, Has<Validator<T>> {

  private final ArrayList<Validator<T>> validators = new ArrayList<Validator<T>>();

  public ValidatorComposite() {
  }

  /**
   * The varargs are copied, so an empty call gives a composite that always passes.
   */
  public ValidatorComposite(Validator<T>... instances) {
    validators.addAll(Arrays.asList(instances));
  }

  /**
   * This method will return the first failed message provide by the list of validators.
   */
  @Override
  public GwtValidationMessage validate(T value) {
    // Validators run in the order they were added; the first non-null message wins and the rest
    // are skipped.
    for (Validator<T> v : validators) {
      GwtValidationMessage msg = v.validate(value);
      if (msg != null) {
        return msg;
      }
    }
    // Null means every validator passed, and also results when none were added.
    return null;
  }

  @Override
  public void add(Validator<T> w) {
    validators.add(w);

  }

  @Override
  public void clear() {
    validators.clear();
  }

  @Override
  public Iterator<Validator<T>> iterator() {
    return validators.iterator();
  }

  @Override
  public boolean remove(Validator<T> w) {
    return validators.remove(w);
  }

}
