/*
 * Renders a group of GWT RadioButtons into a FlowPanel bound from a UiBinder template. It supplies
 * the hooks that the RadioGroup base uses to create, add and clear items. Every button in one
 * instance shares a single generated group name, so the browser lets only one of them be checked
 * at a time. The choice layout stored before an item is created decides whether that button gets
 * the compact or the stacked style. Changing the layout later does not restyle buttons that
 * already exist.
 */
package com.torneno.gwt.tempo.client.designer.radio.radiobutton;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SelectableInputStyle;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.core.expr.portable.cdt.RadioButtonChoiceLayout;
import com.torneno.gwt.tempo.client.designer.radio.RadioGroup;
import com.torneno.gwt.tempo.client.designer.util.GainFocusOnClick;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.RadioButton;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class RadioButtonGroup<T> extends RadioGroup<RadioButtonGroupArchetype<T>, RadioButton, T> implements RadioButtonGroupArchetype<T> {
  private static final Binder BINDER = GWT.create(Binder.class);
  private static final SelectableInputStyle selectableInputStyle = SailResources.SAIL_USER_CSS.selectableInput();

  @UiField
  protected FlowPanel inputContainer;
  @UiField
  InternalStyle internalStyle;

  /**
   * The id is unique per instance, so two groups on the same page never share a checked state.
   */
  private final String groupName = DOM.createUniqueId();
  private String choiceLayout;

  public RadioButtonGroup() {
    // This relies on inputContainer having already been filled by the UiBinder binding in
    // bindTemplate before this body runs.
    inputContainer.setStylePrimaryName("aui-RadioButtonGroup");
    // With no layout set, every button created falls to the stacked branch in createRadioItem.
    this.choiceLayout = null;
  }

  @Override
  protected Widget bindTemplate() {
    return BINDER.createAndBindUi(this);
  }

  @Override
  public void setChoiceLayout(final String name) {
    this.choiceLayout = name;
  }

  public void setGridStyle() {
    inputContainer.addStyleName(internalStyle.radioButtonGroupInGrid());
  }

  @Override
  public void addStyleName(String style) {
    // Only "facetOption" is translated to the shared selectable-input style and put on the
    // container; any other name goes to the base widget unchanged.
    switch (style) {
      case "facetOption":
        inputContainer.addStyleName(selectableInputStyle.facetOption());
        break;
      default:
        super.addStyleName(style);
    }
  }

  @Override
  protected RadioButton createRadioItem(final String label, final T value) {
    final RadioButton radio = new RadioButton(groupName, label);
    // The constant comes first in the comparison, so a null choiceLayout is safe and picks
    // stackVertically, as does any value other than the compact one.
    if (RadioButtonChoiceLayout.COMPACT.value().equals(choiceLayout)) {
      radio.addStyleName(internalStyle.compactLayout());
    } else {
      radio.addStyleName(internalStyle.stackVertically());
    }
    radio.addStyleName(SailResources.SAIL_USER_CSS.selectableInput().radioItem());
    GainFocusOnClick.apply(radio);
    return radio;
  }

  @Override
  protected void addToContainer(final RadioButton radio) {
    inputContainer.add(radio);
  }

  @Override
  protected void clearContainer() {
    inputContainer.clear();
  }

  @Override
  protected void prepareRadioHighlighting(final Element element) {
    HighlightHelper.makeSelectable(element);
    HighlightHelper.makeChildrenUnselectable(element);
  }

  @Override
  public Element getInputElement() {
    // A GWT RadioButton's element is a span that wraps the input and its label, so this yields the
    // first button's input element. With no items it returns null.
    return inputContainer.getWidgetCount() > 0 ? inputContainer.getWidget(0).getElement().getFirstChildElement() : null;
  }

  /**
   * An internal style that is not visible to other widgets.
   */
  interface InternalStyle extends CssResource {
    String stackVertically();
    String compactLayout();
    String radioButtonGroupInGrid();
  }

  /**
   * Binds the template to any RadioButtonGroup, whatever its value type.
   */
  interface Binder extends UiBinder<Widget, RadioButtonGroup<?>> {}
}
