/*
 * Adapts a legacy button, or a label alone for the back button, to the ButtonWidgetLike view.
 * submit keeps the button and takes its label; back keeps no button. Each getter delegates to the
 * button when there is one and returns an empty or null default otherwise. Icon, flat, selected
 * and disabled always have fixed answers, and the style starts at NORMAL until setStyle changes it
 * by name.
 */
package com.torneno.uidesigner.conf;

import com.torneno.core.expr.portable.cdt.ButtonWidgetStyle;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.ButtonWidgetLike;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A button of a legacy form: a submit button made from a legacy button, or the back button.
 */
public class LegacyButtonWidget implements ButtonWidgetLike {
  private final LegacyButton button;
  private final String label;
  private final boolean back;
  /**
   * Starts at NORMAL whatever ButtonStyling the legacy button declares.
   */
  private ButtonWidgetStyle style = ButtonWidgetStyle.NORMAL;

  private LegacyButtonWidget(LegacyButton button, String label, boolean back) {
    this.button = button;
    this.label = label;
    this.back = back;
  }

  public static LegacyButtonWidget submit(LegacyButton button) {
    return new LegacyButtonWidget(button, button.getLabel(), false);
  }

  public static LegacyButtonWidget back(String label) {
    return new LegacyButtonWidget(null, label, true);
  }

  public boolean isBack() {
    return back;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public ButtonWidgetStyle getStyle() {
    return style;
  }

  /** Sets the style by its name. */
  public void setStyle(String style) {
    // The name must match a ButtonWidgetStyle constant exactly, or valueOf throws
    // IllegalArgumentException.
    this.style = ButtonWidgetStyle.valueOf(style);
  }

  @Override
  public TypedValue getValue() {
    return button == null ? null : button.getValue();
  }

  @Override
  public List<String> getSaveInto() {
    // The back button saves into nothing.
    return button == null ? Collections.<String>emptyList() : button.getSaveInto();
  }

  /** The confirmation message, when the button asks for confirmation. */
  @Override
  public String getConfirmMessage() {
    // Null both for the back button and for a button that does not require confirmation.
    return button != null && button.isConfirmationRequired() ? button.getConfirmMessage() : null;
  }

  @Override
  public boolean isDisabled() {
    return false;
  }

  @Override
  public Map<QName, String> getForeignAttributes() {
    // The back button gets a fresh empty map on each call, so entries put into it are not kept.
    return button == null ? new LinkedHashMap<QName, String>() : button.getForeignAttributes();
  }

  @Override
  public String getCustomStyle() {
    return button == null ? null : button.getCustomStyle();
  }

  @Override
  public String getIcon() {
    return null;
  }

  @Override
  public String getIconStyle() {
    return null;
  }

  @Override
  public boolean getIsFlat() {
    return false;
  }

  @Override
  public boolean getIsNameSet() {
    return true;
  }

  @Override
  public boolean getIsSelected() {
    return false;
  }
}
