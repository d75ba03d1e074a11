/*
 * Static helpers that turn component configuration into components-sdk values. Labels become
 * tooltips and component ids become prefixed element ids. Align and label-position values are
 * mapped to client enums by constant name, and validation messages are copied by their text. The
 * methods keep no state, and the private constructor throws.
 */
package com.torneno.gwt.ui.gwtcomponents;

import static com.google.common.base.Preconditions.checkNotNull;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.tooltip.HasToolTipText;
import com.talsatra.gwt.components.util.Elements;
import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.HasAlign;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.type.cdt.ValidationMessage;
import com.torneno.uidesigner.conf.Component;
import com.google.common.collect.Lists;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Utility functions to simplify working with the components-sdk
 *
 */
public final class GwtComponents {

  /**
   * Put in front of every id built by elementId.
   */
  private static final String COMPONENT_ELEMENT_ID_PREFIX = "talsatra-component-";

  public static void addOrRemoveStyle(Widget w, String style, boolean add) {
    if (add) {
      w.addStyleName(style);
    } else {
      w.removeStyleName(style);
    }
  }

  /**
   * A config without a label leaves the tooltip unchanged.
   */
  public static void useLabelAsToolTip(Component config, HasToolTipText hasToolTip) {
    if (config instanceof HasLabel) {
      useLabelAsToolTip((HasLabel) config, hasToolTip);
    }
  }

  public static void useLabelAsToolTip(HasLabel config, HasToolTipText hasToolTip) {
    checkNotNull(hasToolTip, "has tooltip is null");
    // Force a clearing of the tooltip if this component doesn't have a label
    String toolTipText = "";
    if (null != config) {
      toolTipText = config.getLabel();
    }
    hasToolTip.setTooltip(toolTipText);
  }

  public static String elementId(Component config) {
    // For the component id abc, the result is talsatra-component- followed by what toSafeElementId
    // makes of abc.
    return COMPONENT_ELEMENT_ID_PREFIX + Elements.toSafeElementId(componentId(config));
  }

  public static String componentId(Component config) {
    return config.getForeignAttributes().get(Component.ATTR_ID);
  }

  public static ClientAlign align(HasAlign has) {
    checkNotNull(has, "has align is null");
    return align(has.getAlign());
  }

  public static ClientAlign align(Align align) {
    checkNotNull(align, "align is null");
    // Mapping goes by constant name, so ClientAlign needs a constant with the same name, or
    // valueOf throws IllegalArgumentException.
    return ClientAlign.valueOf(align.name());
  }

  public static List<GwtValidationMessage> gwtValidationMessages(List<ValidationMessage> messages) {
    // Null stays null and an empty list gives an empty list.
    return null == messages ? null : gwtValidationMessagesNotNull(messages);
  }

  private static List<GwtValidationMessage> gwtValidationMessagesNotNull(List<ValidationMessage> messages) {
    List<GwtValidationMessage> converted = Lists.newArrayListWithCapacity(messages.size());
    for (ValidationMessage validationMessage : messages) {
      // Only the message text is carried into the converted message.
      GwtValidationMessage newMessage = new GwtValidationMessage(validationMessage.getMessage());
      converted.add(newMessage);
    }
    return converted;
  }

  public static FieldLayout.ClientLabelPosition labelPosition(HasLabelPosition has) {
    checkNotNull(has, "HasLabelPosition is null");
    return labelPosition(has.getLabelPosition());
  }

  public static FieldLayout.ClientLabelPosition labelPosition(LabelPosition position) {
    checkNotNull(position, "position is null");
    // This uses toString rather than name, so the string must match a ClientLabelPosition
    // constant, or valueOf throws.
    return FieldLayout.ClientLabelPosition.valueOf(position.toString());
  }

  public static FieldLayout.ClientLabelPosition labelPosition(Object maybeHasLabelPosition, LabelPosition defaultPosition) {
    checkNotNull(maybeHasLabelPosition, "maybeHasLabelPosition is null");
    checkNotNull(defaultPosition, "defaultPosition is null");
    // Values that do not implement HasLabelPosition fall back to the default position.
    return maybeHasLabelPosition instanceof HasLabelPosition ? labelPosition((HasLabelPosition) maybeHasLabelPosition) : labelPosition(defaultPosition);
  }

  private GwtComponents() {
    // Throwing here stops instantiation even through reflection.
    throw new UnsupportedOperationException();
  }

}
