/*
 * Wraps a DropdownInput in a field layout and exposes it as a DropdownFieldArchetype. Item and
 * selection calls pass straight to the input, while addItem also records each value's label in a
 * map so that setValue can render the chosen values as comma-separated read-only text. The
 * constructor sets grid and WebKit-specific styling, and enabling or disabling swaps the input's
 * style classes. Secondary actions are limited to edit actions, added through
 * CommonSecondaryActionUtils.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.css.theme.ConfigurableStyle;
import com.talsatra.css.theme.ConfiguredStyleProvider;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.util.BrowserVersion;
import com.torneno.gwt.ui.aui.components.DropdownInput;
import com.torneno.gwt.ui.aui.components.fieldlayout.FocusableReadOnlyEditValidatingFieldLayoutComponent;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.common.collect.Maps;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.user.client.Element;

import java.util.List;
import java.util.Map;

@SailSelectionCompatible
public class DropdownField<T> extends FocusableReadOnlyEditValidatingFieldLayoutComponent<List<T>, DropdownInput<T>> implements DropdownFieldArchetype<T> {

  private static final TextInputStyle TEXT_AREA_STYLE = SailResources.SAIL_USER_CSS.textArea();
  /**
   * Read-only classes for a field outside a grid; the grid set below holds the same three plus the
   * grid read-only class.
   */
  private static final String[] READ_ONLY_STYLES = {
      TEXT_AREA_STYLE.formReadonly(),
      TEXT_AREA_STYLE.preserveFormat(),
      "aui-Field-readonly",
  };
  private static final String[] READ_ONLY_STYLES_IN_GRID = {
      TEXT_AREA_STYLE.formReadonly(),
      TEXT_AREA_STYLE.preserveFormat(),
      "aui-Field-readonly",
      readOnlyFieldInGridStyle()
  };

  /**
   * Filled by addItem and emptied by clear; adding the same value twice keeps the later name as
   * its label.
   */
  private Map<T, String> valueToLabel = Maps.newHashMap();

  /**
   * Places the dropdown in the layout, adds the grid input class when in a grid, and on WebKit
   * browsers sets the configured font family inline on the dropdown element.
   */
  public DropdownField(FieldLayout.ClientLabelPosition labelPosition, boolean isInGrid, DropdownInput<T> dropdown) {
    super(labelPosition, isInGrid);
    fieldLayout.setWidget(dropdown);
    if (isInGrid) {
      dropdown.addStyleName(TEXT_AREA_STYLE.editableInputInGrid());
    }
    if (BrowserVersion.get().isWebkit()) {
      final String fontFamily = ConfiguredStyleProvider.getStyle(ConfigurableStyle.FONT_FAMILY);
      dropdown.getElement().getStyle().setProperty("fontFamily", fontFamily);
    }
  }

  @UiConstructor
  public DropdownField(boolean isInGrid, DropdownInput<T> dropdown) {
    this(FieldLayout.ClientLabelPosition.DROPDOWN_FIELD, isInGrid, dropdown);
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  /**
   * Read-only mode reuses the editable layout type, label position and instructions position
   * unchanged.
   */
  @Override
  protected FieldLayout.Type readOnlyType() {
    return type();
  }

  @Override
  protected FieldLayout.ClientLabelPosition readOnlyLabelPosition(FieldLayout.ClientLabelPosition labelPosition) {
    return labelPosition;
  }

  @Override
  protected FieldLayout.InstructionsPosition readOnlyInstructionsPosition() {
    return this.instructionsPosition();
  }

  @Override
  protected String[] readOnlyElementStyles(boolean isInGrid) {
    if (isInGrid) {
      return READ_ONLY_STYLES_IN_GRID;
    }
    return READ_ONLY_STYLES;
  }

  @Override
  protected void onSetEnabled(boolean enabled) {
    // Swaps the two classes so the input carries only the one for its current state.
    if (enabled) {
      input().removeStyleName(TEXT_AREA_STYLE.formDisabled());
      input().addStyleName(TEXT_AREA_STYLE.formEditable());
    } else {
      input().removeStyleName(TEXT_AREA_STYLE.formEditable());
      input().addStyleName(TEXT_AREA_STYLE.formDisabled());
    }
  }

  @Override
  public void setValue(List<T> value, boolean fireEvents) {
    // Updates the read-only text from the labels first, then passes the value and fireEvents to
    // the input.
    setReadOnlyText(commaSeparated(value));
    input().setValue(value, fireEvents);
  }

  /**
   * Joins labels in iteration order. Example: values 1 and 2 added as "One" and "Two" give "One,
   * Two"; a value never added through addItem appears as "null".
   */
  private String commaSeparated(Iterable<T> values) {
    Map<T, String> valueToLabel = this.valueToLabel;
    StringBuilder b = new StringBuilder();
    String separator = "";
    for (T value : values) {
      b.append(separator);
      // The separator is empty before the first label and ", " from then on, so the text never
      // starts with a comma.
      separator = ", ";
      b.append(valueToLabel.get(value));
    }
    return b.toString();
  }

  @Override
  public void setAlign(ClientAlign align) {
    doSetAlign(align);
  }

  @Override
  public void addItem(String name, T value) {
    // The input and the label map are updated together so the read-only text can name this value.
    input().addItem(name, value);
    valueToLabel.put(value, name);
  }

  @Override
  public int getSelectedIndex() {
    return input().getSelectedIndex();
  }

  @Override
  public void setSelectedIndex(int i) {
    input().setSelectedIndex(i);
  }

  @Override
  public T getValue(int selectedIndex) {
    return input().getValue(selectedIndex);
  }

  @Override
  public int getItemCount() {
    return input().getItemCount();
  }

  @Override
  public void clear() {
    // Clears the input and the label map together so no stale labels remain.
    input().clear();
    valueToLabel.clear();
  }

  @Override
  public boolean isMultipleSelect() {
    return input().isMultipleSelect();
  }

  @Override
  public boolean isItemSelected(int index) {
    return input().isItemSelected(index);
  }

  @Override
  public void setItemSelected(int index, boolean selected) {
    input().setItemSelected(index, selected);
  }

  @Override
  public void setVisibleItemCount(int visibleItems) {
    input().setVisibleItemCount(visibleItems);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return input().addBlurHandler(handler);
  }

  @Override
  public boolean isValidSecondaryActionStyle(String styleName) {
    // Only styles that CommonSecondaryActionUtils treats as edit actions are accepted.
    return CommonSecondaryActionUtils.isEditAction(styleName);
  }

  @Override
  public void addSecondaryAction(Component action, String styleName) {
    // Delegates with a null tooltip.
    addSecondaryAction(action, styleName, null);
  }

  @Override
  public void addSecondaryAction(Component action, String styleName, String tooltip) {
    CommonSecondaryActionUtils.addEditAction(getFieldLayout(), action, styleName, tooltip);
  }

  @Override
  public Element getInputElement() {
    return input().getElement();
  }

  @Override
  public void clearSecondaryActions() {
    fieldLayout.clearSecondaryActions();
  }

  public void removeHelpTooltip() {
    getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    getFieldLayout().setHelpTooltip(text);
  }
}
