/*
 * Renders the interface designer's form from a UiBinder template: a header with instructions, a
 * type title and a constructor panel holding an optional inline help anchor and secondary action
 * widgets, plus a scrollable child area and a button bar. Validation methods are no-ops that
 * always report a valid form with no messages. Inline help mouse handlers are kept as
 * registrations so removeInlineHelpHandlers can drop them later. onResize caps the child area's
 * height to fit the window above the button bar, and getScrollWidgets exposes that area for scroll
 * restoring under a prefixed key.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.ModalDialog;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.type.cdt.ValidationMessage;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SailSelectionCompatible(documentation = "This component is not exposed to designers")
public class InterfaceDesignerForm extends AbstractForm implements InterfaceDesignerFormArchetype {

  /**
   * Appended to scrollPrefix to build the key under which the child container's scroll position is
   * stored.
   */
  private static final String MIDDLE_PANE_SCROLL_KEY = "IDDesignPaneForm";

  /**
   * Both registrations are null until inline help is enabled and again after
   * removeInlineHelpHandlers runs.
   */
  private HandlerRegistration inlineHelpMouseOverHandlerReg = null;
  private HandlerRegistration inlineHelpMouseOutHandlerReg = null;

  private static final Binder binder = GWT.create(Binder.class);

  interface Binder extends UiBinder<HTMLPanel, InterfaceDesignerForm> {}

  public static String DEBUG_ID = "talsatra-form-interface";
  public static String DESIGN_VIEW_HEADER_DEBUG_ID = "design-view-header";

  public enum SecondaryActionStyle {
    EDIT_CURRENT_CONSTRUCTOR
  }

  /**
   * Space kept free below the child container when onResize computes its maximum height.
   */
  public static final int BUTTON_LAYOUT_HEIGHT_PX = 27;
  protected static final int HEADER_HEIGHT_PX = 42;

  private final String scrollPrefix;

  @UiField HTMLPanel instructions;
  @UiField HTMLPanel headerContainer;
  @UiField FlowPanel childContainer;
  @UiField FlowPanel buttonBar;
  @UiField Style style;
  @UiField HTMLPanel constructor;
  @UiField HTMLPanel typeLabel;

  protected AUIAnchor inlineHelp = null;

  /**
   * Tracks the actions added to the constructor panel so that clearSecondaryActions can remove
   * their widgets and tooltips.
   */
  final List<Component> secondaryActions;

  interface Style extends CssResource {
    String hasHeader();
    String pinned();
    String edit_current_constructor();
    String inline_help();
  }

  public InterfaceDesignerForm( String scrollPrefix, boolean isSelected) {
    // The template must be bound first, because the UiField panels used below are null until then.
    initWidget(binder.createAndBindUi(this));
    this.scrollPrefix = scrollPrefix;
    this.secondaryActions = new ArrayList<>();

    ensureDebugId(DEBUG_ID);
    headerContainer.ensureDebugId(DESIGN_VIEW_HEADER_DEBUG_ID);

    // A selected form's header gets the pinned style; it is never removed here.
    if (isSelected) {
      headerContainer.addStyleName(style.pinned());
    }
  }

  protected HasWidgets childContainer() {
    return childContainer;
  }

  @Override
  protected HasWidgets buttonContainer() {
    return buttonBar;
  }

  @Override
  public void setInstructions(String instructions) {
    Element element = this.instructions.getElement();
    Preconditions.checkNotNull(element);
    // Null or whitespace-only instructions clear the text and tooltip and hide the whole header
    // container; any other text shows it again.
    if (!CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(instructions))) {
      element.setInnerText(instructions);
      element.setTitle(instructions);
      setVisibility(headerContainer, true);
    } else {
      element.setInnerText("");
      element.setTitle("");
      setVisibility(headerContainer, false);
    }
  }

  @Override
  public void setTitle(String title) {
    Element element = typeLabel.getElement();
    Preconditions.checkNotNull(element);
    // Unlike setInstructions, an empty title only clears the label and leaves the header's
    // visibility as it is.
    if (!CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(title))) {
      element.setInnerText(title);
      element.setTitle(title);
    } else {
      element.setInnerText("");
      element.setTitle("");
    }
  }

  public void enableInlineHelp(MouseOverHandler mouseOverHandler, MouseOutHandler mouseOutHandler) {
    // The anchor comes from createInlineHelp so tests can supply their own anchor.
    inlineHelp = createInlineHelp();
    inlineHelp.addStyleName(style.inline_help());
    constructor.add(inlineHelp);
    addInlineHelpEventHandlers(mouseOverHandler, mouseOutHandler);
  }

  @VisibleForTesting
  protected AUIAnchor createInlineHelp() {
    return new AUIAnchor();
  }

  @Override public void setValidationsVisibility(boolean isVisible) {
    // The Interface Designer Form does not display validation messages
    return;
  }

  @Override public void setValidations(List<ValidationMessage> messages) {
    // The Interface Designer Form does not display validation messages
    return;
  }

  /**
   * Always true, matching the no-op validation methods above.
   */
  public boolean isValid() {
    return true;
  }

  @Override public List<ValidationMessage> getValidations() {
    return new ArrayList<>();
  }

  // ------------------------
  // Implementation overrides
  // ------------------------

  @Override public void onResize() {
    super.onResize();

    // Set max-height for the childContainer so that it stays within the window, leaving room for the button bar.
    int childTop = getAccumulatedOffsetTop(childContainer.getElement());
    // For example, a window 800 px tall with the child container's top at 150 px gives 800 - (150
    // + 27) = 623 px.
    int maxHeight = Window.getClientHeight() - (childTop + BUTTON_LAYOUT_HEIGHT_PX);
    childContainer.getElement().getStyle().setPropertyPx("maxHeight", maxHeight);
  }

  @Override public Map<String, Widget> getScrollWidgets() {
    Map<String, Widget> scrollComponents = Maps.newHashMap();
    // A new map is built on each call, with a single entry keyed by prefix plus
    // MIDDLE_PANE_SCROLL_KEY.
    scrollComponents.put(this.scrollPrefix + MIDDLE_PANE_SCROLL_KEY, this.childContainer);
    return scrollComponents;
  }

  // -----------------------
  // Local / subclass / test
  // -----------------------

  @Override
  public void removeInlineHelpHandlers() {
    // Each registration is nulled after removal, so calling this again or before inline help was
    // enabled does nothing.
    if(inlineHelpMouseOverHandlerReg != null) {
      inlineHelpMouseOverHandlerReg.removeHandler();
      inlineHelpMouseOverHandlerReg = null;
    }
    if(inlineHelpMouseOutHandlerReg != null){
      inlineHelpMouseOutHandlerReg.removeHandler();
      inlineHelpMouseOutHandlerReg = null;
    }
  }

  private int getAccumulatedOffsetTop(Element elem) {
    // Summing offsetTop along the offsetParent chain gives the element's top relative to the page;
    // offsets of 100 and 40 give 140.
    int top = 0;
    while (null != elem) {
      top += elem.getOffsetTop();
      elem = elem.getOffsetParent();
    }
    return top;
  }

  private void addInlineHelpEventHandlers(MouseOverHandler mouseOverHandler, MouseOutHandler mouseOutHandler) {
    // Handlers are attached only when enableInlineHelp has created the anchor.
    if (inlineHelp != null) {
      inlineHelpMouseOverHandlerReg = inlineHelp.addMouseOverHandler(mouseOverHandler);
      inlineHelpMouseOutHandlerReg = inlineHelp.addMouseOutHandler(mouseOutHandler);
    }
  }

  /**
   * Use addSecondaryAction(Component action, String style, String tooltip) instead to provide a tooltip.
   */
  @Override
  public void addSecondaryAction(Component action, String style) {
    Preconditions.checkNotNull(action);
    // An empty or unknown style is rejected before the widget is touched or recorded;
    // getStyleClass throws for names that are not enum values.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(style));

    // setStyleName replaces any style names the action widget already had with the mapped style
    // class.
    action.asWidget().setStyleName(getStyleClass(style));
    secondaryActions.add(action);
    constructor.add(action);
  }

  @Override
  public void addSecondaryAction(Component action, String style, String tooltip) {
    Preconditions.checkNotNull(action);
    // The tooltip is tagged before the style is checked, so an invalid style still throws after
    // tagging.
    tagForToolTip(action, tooltip);
    this.addSecondaryAction(action, style);
  }

  @Override
  public void clearSecondaryActions() {
    // This removes tooltips, takes the action widgets out of the constructor panel and forgets
    // the actions.
    for (Component action : secondaryActions) {
      removeToolTip(action);
      constructor.remove(action.asWidget());
    }
    this.secondaryActions.clear();
  }

  @Override
  public boolean isValidSecondaryActionStyle(String styleName) {
    // This is an exact, case-sensitive match with the enum name, while getStyleClass upper-cases
    // its input first.
    return SecondaryActionStyle.EDIT_CURRENT_CONSTRUCTOR.toString().equals(styleName);
  }

  @VisibleForTesting
  void removeToolTip(Component action) {
    ToolTip.removeToolTip(action.asWidget());
  }

  @VisibleForTesting
  void tagForToolTip(Component action, String tooltip) {
    ToolTip.tagForToolTip(action.asWidget(), tooltip, ToolTipArchetype.Position.BELOW_LEFT_EDGE);
  }

  private String getStyleClass(String styleName) {
    Preconditions.checkArgument(!Strings.isNullOrEmpty(styleName));

    SecondaryActionStyle styleEnum;
    try {
      // valueOf throws for unknown names; the exception is wrapped with a message naming the
      // rejected style.
      styleEnum = SecondaryActionStyle.valueOf(styleName.toUpperCase());
    } catch (Exception e) {
      throw new RuntimeException(styleName + " is an invalid value for a secondary action", e);
    }
    switch(styleEnum) {
      case EDIT_CURRENT_CONSTRUCTOR:
        return style.edit_current_constructor();
      default:
        throw new RuntimeException(styleName + " is an invalid value for a secondary action");
    }
  }

  private void setVisibility(HTMLPanel panel, boolean visible) {
    Preconditions.checkNotNull(panel);
    setVisibility(panel.getElement(), visible);
  }

  private void setVisibility(Element element, boolean visible) {
    Preconditions.checkNotNull(element);
    if (visible) {
      // Clearing the display property lets the element fall back to its stylesheet display value.
      element.getStyle().clearDisplay();
    } else {
      element.getStyle().setDisplay(com.google.gwt.dom.client.Style.Display.NONE);
    }
  }

  /**
   * No modal dialog styles are applied to this form.
   */
  @Override void addModalDialogStyles2(ModalDialog dialog) {}

  /**
   * No modal dialog styles are applied to this form.
   */
  @Override void removeModalDialogStyles2(ModalDialog dialog) {}

  @Override final Element footerElement() {
    // The button bar serves as the footer element and the child container as the content widget
    // for the base form.
    return buttonBar.getElement();
  }

  @Override final Widget contentWidget() {
    return childContainer;
  }
}
