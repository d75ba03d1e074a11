package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.talsatra.gwt.components.ui.HasInputElement;
import com.torneno.gwt.ui.aui.HasCheckableItems;
import com.torneno.gwt.ui.aui.components.DynamicUiValidatable;
import com.torneno.gwt.ui.aui.components.HasSecondaryActions;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * A group of check boxes seen as a labeled, validatable form field. Its value is the list of the
 * checked items' values, in item order.
 */
public interface CheckBoxGroupFieldArchetype<T> extends Component,
    IsFocusable,
    HasValue<List<T>>,
    Validatable<List<T>>,
    HasCheckableItems<T>,
    HasLabelAndInstructions,
    HasEnabled,
    HasTitle,
    HasRequired,
    HasBlurHandlers,
    DynamicUiValidatable,
    HasClientAlign,
    HasInputElement,
    HasSecondaryActions,
    HasHelpTooltip {

  /**
   * Lets holders of this interface change the group's CSS class names without reaching the widget
   * behind it.
   */
  void addStyleName(String style);

  /**
   * Takes away a class name added through addStyleName; pass the same string that was added.
   */
  void removeStyleName(String style);

  /** Styles the group as the selection check box of a grid row. */
  void setSelectionItem();
}
