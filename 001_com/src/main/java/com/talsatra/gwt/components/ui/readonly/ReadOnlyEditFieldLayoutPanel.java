/*
 * Stacks an edit layout and a read-only layout in one panel and shows exactly one of them at a
 * time, switched by setReadOnly. Label, label position and instructions are copied to both
 * layouts, while the required mark and validation styles reach only the edit layout. The required
 * flag is stored separately so that toggling read-only can restore the edit layout's mark. The
 * constructor ends in the editable state.
 */
package com.talsatra.gwt.components.ui.readonly;

import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.framework.HasValidationStyle;
import com.talsatra.gwt.components.ui.FieldLayout;

import java.util.List;

/**
 * Shows a field either editable (the edit layout with its input) or read-only (the read-only
 * layout with the value as text). Labels and instructions go to both layouts; validation messages
 * only show while editable, and the required mark too.
 */
public class ReadOnlyEditFieldLayoutPanel extends Composite implements HasLabelAndInstructions, HasValidationStyle,
    HasReadOnly, HasRequired {
  private final FieldLayout edit;
  private final FieldLayout readOnly;
  private boolean isReadOnly;
  /**
   * The requested required flag, kept even while read-only, so that leaving read-only restores the
   * edit layout's mark.
   */
  private boolean required;

  public ReadOnlyEditFieldLayoutPanel(FieldLayout edit, FieldLayout readOnly, String[] readOnlyStyles) {
    this.edit = edit;
    this.readOnly = readOnly;
    for (String style : readOnlyStyles) {
      // These styles go on the read-only layout's text element only, once at construction.
      readOnly.textElement().addClassName(style);
    }
    FlowPanel panel = new FlowPanel();
    panel.add(edit);
    panel.add(readOnly);
    initWidget(panel);
    // Starts editable, which also sets the edit layout's required mark from the flag, still false
    // at this point.
    setReadOnly(false);
  }

  /** @return the edit layout */
  public FieldLayout fieldLayout() {
    return edit;
  }

  public void setWidget(Widget widget) {
    edit.setWidget(widget);
  }

  @Override
  public void setReadOnly(boolean readOnlyValue) {
    isReadOnly = readOnlyValue;
    edit.setVisible(!readOnlyValue);
    readOnly.setVisible(readOnlyValue);
    // Both setters apply required && !readOnly, so the mark shows only on the editable layout.
    edit.setRequired(required && !readOnlyValue);
    if (readOnlyValue) {
      // Entering read-only clears any validation styles already shown, and setValidationStyle
      // ignores new ones while read-only.
      edit.clearValidationStyle();
    }
  }

  @Override
  public boolean isReadOnly() {
    return isReadOnly;
  }

  @Override
  public void setRequired(boolean requiredValue) {
    required = requiredValue;
    edit.setRequired(requiredValue && !isReadOnly);
  }

  public void setReadOnlyText(String text) {
    readOnly.textElement().setInnerText(text == null ? "" : text);
  }

  /** @param html markup that is already safe */
  public void setReadOnlyHtml(String html) {
    // The string is wrapped as trusted and inserted without escaping; null becomes empty markup.
    readOnly.textElement().setInnerSafeHtml(SafeHtmlUtils.fromTrustedString(html == null ? "" : html));
  }

  @Override
  public void setLabel(String label) {
    edit.setLabel(label);
    readOnly.setLabel(label);
  }

  @Override
  public void setLabelPosition(FieldLayout.ClientLabelPosition position) {
    edit.setLabelPosition(position);
    readOnly.setLabelPosition(position);
  }

  @Override
  public void setInstructions(String instructions) {
    edit.setInstructions(instructions);
    readOnly.setInstructions(instructions);
  }

  @Override
  public void setValidationStyle(List<GwtValidationMessage> messages) {
    if (!isReadOnly) {
      edit.setValidationStyle(messages);
    }
  }

  @Override
  public void clearValidationStyle() {
    edit.clearValidationStyle();
  }
}
