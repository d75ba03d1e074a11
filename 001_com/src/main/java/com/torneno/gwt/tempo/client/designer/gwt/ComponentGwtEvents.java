package com.torneno.gwt.tempo.client.designer.gwt;

import com.talsatra.gwt.components.framework.Component;
import com.torneno.core.expr.portable.cdt.ProducesValue;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.suiteapi.type.TypedValue;
import com.google.common.base.Preconditions;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

/**
 * Factories for commonly-used event handlers.
 *
 */
public final class ComponentGwtEvents {

  /**
   * Builds a ClickHandler that calls the set method of the given <code>ValueSetter</code> with the value from the
   * <code>ProducesValue</code> returned by the <code>Component</code> for which it will be set as the ClickHandler.
   *
   * @param model A ComponentModel from which a value setter and value will be resolved when the event is triggered.
   *        Must not be null.
   * @return a ClickHandler that sets the model's configured value
   */
  public static <T extends Component, C extends com.torneno.uidesigner.conf.Component&ProducesValue<TypedValue>>
    ClickHandler valueSetterClickHandler(final ComponentModel<T, C> model) {
    // The null check runs when the handler is built, not when it is clicked.
    Preconditions.checkNotNull(model, "model is null");
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // The value and setter are read from the model on each click, so later changes to the
        // model take effect. The second argument is passed as true on every call.
        model.getValueSetter().set(typedValue(), true);
      }

      private TypedValue typedValue() {
        return model.getConfiguration().getValue();
      }

      @Override
      public String toString() {
        // Gives the current value's text; throws if the configuration's value is null.
        return typedValue().toString();
      }
    };
  }

  private ComponentGwtEvents() {
    throw new UnsupportedOperationException();
  }

}
