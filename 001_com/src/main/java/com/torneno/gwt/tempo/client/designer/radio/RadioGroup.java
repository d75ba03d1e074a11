/*
 * Keeps an ordered list of radio widgets, each paired with the value it stands for, and presents
 * them as one single-value input. addItem creates a radio through the subclass, makes its change
 * refire a group-level event, matches its enabled state to the group and appends it to both items
 * and the container, so item indexes follow insertion order. getValue and setValue translate
 * between a value and the checked radio. Focus registration, blur handling and enabled state fan
 * out to the radios present at the time of the call. Subclasses supply the template, the radio
 * widgets, container handling and highlighting.
 */
package com.torneno.gwt.tempo.client.designer.radio;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.CompositeHasRestorableFocusHandler;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.dui.SimpleFocusHandler;
import com.torneno.gwt.ui.components.FocusableWrapper;
import com.google.common.collect.Lists;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <A> the archetype for this component
 * @param <W> the widget class that represents a single radio
 * @param <T> the java type of the value to be stored with each checkable item
 */
public abstract class RadioGroup<A extends RadioGroupArchetype<T>, W extends Widget & HasEnabled & HasValue<Boolean> & HasFocusHandlers & Focusable, T> extends Composite
    implements RadioGroupArchetype<T> {

  /**
   * Positions in this list are the indexes used by isItemChecked, setItemChecked and
   * getValue(int). clear empties the list together with the container so the two stay aligned.
   */
  protected final ArrayList<RadioTuple<W, T>> items = Lists.newArrayList();
  private boolean enabled = true;

  public RadioGroup() {
    // bindTemplate runs from this constructor, before subclass field initializers, so it must not
    // rely on subclass fields.
    initWidget(bindTemplate());
  }

  /**
   * Must be invoked on construction and the returned widget passed to {@link #initWidget(Widget)}.
   */
  protected abstract Widget bindTemplate();

  @Override
  public final T getValue() {
    // Returns the value of the first checked radio in insertion order, or null when none is
    // checked. An item whose value is null therefore looks the same as no selection.
    for (RadioTuple<W, T> item : items) {
      if (item.radio.getValue()) {
        return item.value;
      }
    }
    return null;
  }

  @Override
  public final void setValue(T value) {
    for (RadioTuple<W, T> item : items) {
      // Checks every radio whose value is equal to the argument, with null matching a null item
      // value, and unchecks the rest. If two items share a value, both end up checked; a value
      // that matches no item leaves every radio unchecked.
      item.radio.setValue(value == null && item.value == null || value != null && value.equals(item.value));
    }
  }

  @Override
  public final void setValue(T value, boolean fireEvents) {
    // The old value is read before the selection changes, so fireIfNotEqual skips the event when,
    // for example, the same value is set again.
    T oldValue = getValue();
    setValue(value);
    if (fireEvents) {
      ValueChangeEvent.fireIfNotEqual(this, oldValue, value);
    }
  }

  @Override
  public final HandlerRegistration addValueChangeHandler(ValueChangeHandler<T> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public final boolean isItemChecked(int index) {
    // The index must lie between 0 and getItemCount() minus 1, or ArrayList.get throws
    // IndexOutOfBoundsException.
    return items.get(index).radio.getValue();
  }

  @Override
  public final void setItemChecked(int index, boolean checked) {
    items.get(index).radio.setValue(checked);
  }

  @Override
  public final T getValue(int index) {
    return items.get(index).value;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void clear() {
    items.clear();
    clearContainer();
  }

  protected abstract void clearContainer();

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // Radios are only touched when the state actually changes; radios added later pick up the
    // current state in addItem.
    if (this.enabled != enabled) {
      for (RadioTuple<W, T> item : items) {
        item.radio.setEnabled(enabled);
      }
    }
    this.enabled = enabled;
  }

  protected final RadioTuple<W, T> createRadioTuple(W radio, T value) {
    RadioTuple<W, T> tuple = new RadioTuple<W, T>(radio, value);
    // Highlighting is prepared only for a non-null radio, but the tuple is created either way.
    if (null != radio) {
      prepareRadioHighlighting(radio.getElement());
    }

    return tuple;
  }

  protected abstract void prepareRadioHighlighting(Element element);

  @Override
  public final void addItem(String name, T value) {
    W radio = createRadioItem(name, value);
    // Each radio's own change is refired as a group event carrying the group's current value, not
    // the radio's Boolean. Unlike setValue with fireEvents, this path does not compare old and new
    // values.
    radio.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
      @Override
      public void onValueChange(ValueChangeEvent<Boolean> event) {
        ValueChangeEvent.fire(RadioGroup.this, getValue());
      }
    });
    radio.setEnabled(isEnabled());
    items.add(createRadioTuple(radio, value));
    addToContainer(radio);
  }

  protected abstract W createRadioItem(String name, T value);

  protected abstract void addToContainer(W element);

  @Override
  public final void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    // The radios present now are handed to the focus service as one composite entry; radios added
    // after this call are not included.
    List<HasRestorableFocus> focusHandlers = Lists.newArrayList();

    for (RadioTuple<W, T> item : items) {
      focusHandlers.add(new SimpleFocusHandler(item.radio));
    }

    CompositeHasRestorableFocusHandler composite = new CompositeHasRestorableFocusHandler();
    composite.addAll(focusHandlers);
    focusService.add(composite);
  }

  @Override
  public final HandlerRegistration addBlurHandler(BlurHandler blurHandler) {
    // The wrapper watches only the radios present at call time, so radios added afterwards do not
    // trigger this blur handler.
    FocusableWrapper fw = new FocusableWrapper(new FocusableWrapper.FocusableWrapperTimer());
    List<HasFocusHandlers> handlers = Lists.newArrayList();
    for (RadioTuple<W, T> item : items) {
      handlers.add(item.radio);
    }
    fw.setHandlers(handlers.toArray(new HasFocusHandlers[0]));
    return fw.addBlurHandler(blurHandler);
  }

  @Override
  public final void setAriaLabelledBy(String labelId) {
    // The ARIA attributes go on the group's root element, not on the individual radios.
    getElement().setAttribute("aria-labelledby", labelId);
  }

  @Override
  public final void setAriaRole(String role) {
    getElement().setAttribute("role", role);
  }
}
