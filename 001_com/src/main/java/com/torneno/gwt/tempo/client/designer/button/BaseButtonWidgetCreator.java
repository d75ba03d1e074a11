/*
 * Turns a button configuration into behaviour on a button widget held in the protected widget
 * field, which subclasses assign. Building attaches a click handler and a key-down handler that
 * both lead into actioned, whose default writes the configured value through the model's value
 * setter. Rebuilding only syncs the enabled state. Subclasses can override actioned to add steps
 * before updateValue, and must supply the default tooltip position.
 */
package com.torneno.gwt.tempo.client.designer.button;

import com.talsatra.gwt.components.framework.HasTooltip;
import com.talsatra.gwt.components.framework.TooltipStyle;
import com.talsatra.gwt.components.ui.button.BaseButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;

abstract class BaseButtonWidgetCreator<T extends BaseButtonWidgetArchetype> extends ComponentCreator<T, ButtonWidgetLike> {

  /**
   * Not set in this class; a subclass constructor assigns it, and build0, rebuild0 and
   * getComponent all read it.
   */
  protected T widget;

  public BaseButtonWidgetCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<T, ButtonWidgetLike> model) {
    super(store, eventBus, model);
    isComponentBeingEdited.set(false);
  }

  @Override
  public void build0() {
    build(model.getConfiguration(), widget);
  }

  protected void build(ButtonWidgetLike model, final T widget) {
    // The handlers capture the configuration passed in here, and actioned receives that captured
    // object, while updateValue reads the model again.
    widget.addClickHandler(showConfirmationIfRequiredThenUpdateValueClickHandler(model));
    widget.addKeyDownHandler(showConfirmationIfRequiredThenUpdateValueKeyDownHandler(model));
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    rebuild(model.getConfiguration(), widget);
  }

  protected void rebuild(ButtonWidgetLike model, T widget) {
    // Inverts the disabled flag, so a configuration with isDisabled true gives setEnabled(false).
    widget.setEnabled(!model.isDisabled());
  }

  @Override
  protected HasTooltip tooltipComponent() {
    return getComponent();
  }

  @Override
  @VisibleForTesting
  public abstract ToolTipArchetype.Position tooltipPositionDefault();

  @Override
  protected final TooltipStyle tooltipStyleDefault() {
    return TooltipStyle.TALSATRA;
  }

  protected final ClickHandler showConfirmationIfRequiredThenUpdateValueClickHandler(final ButtonWidgetLike model) {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        buttonClicked(model);
      }
    };
  }

  private void buttonClicked(ButtonWidgetLike model) {
    actioned(model);
  }

  protected final KeyDownHandler showConfirmationIfRequiredThenUpdateValueKeyDownHandler(final ButtonWidgetLike model) {
    return new KeyDownHandler() {
      public void onKeyDown(KeyDownEvent event) {
        buttonKeyDown(event, model);
      }
    };
  }

  private void buttonKeyDown(KeyDownEvent event, ButtonWidgetLike model) {
    // Only Enter acts and other keys pass through untouched; default and propagation are stopped
    // so the keystroke does not also trigger native or enclosing handling.
    if (KeyCodes.KEY_ENTER == event.getNativeKeyCode()) {
      event.preventDefault();
      event.stopPropagation();
      actioned(model);
    }
  }

  protected void actioned(ButtonWidgetLike model) {
    updateValue();
  }

  protected void updateValue() {
    // Reads the value from the model's current configuration, not the one captured by the
    // handlers, and passes it to the value setter with the flag true.
    model.getValueSetter().set(model.getConfiguration().getValue(), true);
  }

  @Override
  public T getComponent() {
    return widget;
  }

}
