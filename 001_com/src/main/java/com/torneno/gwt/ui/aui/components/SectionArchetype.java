package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.ModalDialogAware;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.ValidationMessage;
import com.google.gwt.animation.client.Animation;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.ProvidesResize;
import com.google.gwt.user.client.ui.RequiresResize;

import java.util.List;

/**
 * API for defining the contents and layout of a Sail Section.
 */
public interface SectionArchetype extends Component, HasWidgets, com.talsatra.gwt.components.framework.HasLabel,
    RequiresResize, ProvidesResize, HasSecondaryActions, HasValidations, ModalDialogAware {

  /**
   * Determines the visibility of the header on this SectionArchetype.
   *
   * @param isVisible determines if the header should be visible.
   */
  void setHeaderVisibility(boolean isVisible);

  void setStyle(String style);

  /**
   * Determines the visibility of the message panel for this SectionArchetype.
   *
   * @param isVisible determines if the validationPanel should be visible.
   */
  void setValidationsVisibility(boolean isVisible);

  /**
   * Sets the list of erroneous {@link ValidationMessage}s that are associated to this Section.
   */
  void setValidations(List<ValidationMessage> messages);

  /**
   * Determines the visibility of the panel and the main area of the section. When the panel is not visible, the
   * header still is. It is useful to use this property when a section needs to be hidden but the header
   * of the section is still needed to be visible.
   *
   * @param isVisible determines if the panel should be visible.
   */
  void setPanelVisibility(boolean isVisible);

  /**
   * Returns an animation object that will animate the resizing operation of the Section.
   *
   * @param increasing is the animation resizing the component to a larger size?
   * @return an animation that will resize this Section.
   */
  Animation animator(boolean increasing);

  enum SecondaryActionStyle {
    ADD,
    MENU_ACTION,
    COLLAPSIBLE;

    public boolean isStyle(String styleName) {
      // Throws IllegalArgumentException when the name matches no constant, and
      // NullPointerException when it is null.
      return valueOf(styleName.toUpperCase()) == this;
    }
  }
}
