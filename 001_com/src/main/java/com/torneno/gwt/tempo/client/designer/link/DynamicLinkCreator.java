/*
 * Builds the widget for a dynamic link and decides what a click does. The constructor chooses an
 * anchor, or a styled button for the two follow styles, applies the tooltip foreign attribute and
 * attaches a click handler unless the style is collapsible. build0 then sets the element id, and
 * rebuild0 sets the label and the optional left padding. SUBMIT links send clicks to
 * submitLinkClicked, which shows a confirm box when a non-blank message is configured and
 * otherwise updates the link value at once. Other actions use the generic value-setter handler.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.ConfirmBox;
import com.talsatra.gwt.components.ui.button.ButtonWidgetType;
import com.torneno.core.expr.portable.cdt.ConfirmButtonStyle;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.gwt.ComponentGwtEvents;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.DynamicLink;
import com.google.common.base.Strings;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

import javax.xml.namespace.QName;

/**
 * Takes a dynamic link value and populates the dynamic link rendering component.
 */
public class DynamicLinkCreator extends ComponentCreator<DynamicLinkArchetype, DynamicLink> {

  DynamicLinkArchetype widget;

  private static final String COLLAPSIBLE = "collapsible";
  private static final String SUBMIT = "SUBMIT";
  public static final QName TOOLTIP_KEY = QName.valueOf("tooltip");
  /**
   * Dynamic links that exactly match these strings will be rendered as buttons instead.
   */
  private enum DynamicLinkRenderingType {
    FOLLOW_BUTTON("userRecord_followButton"),
    UNFOLLOW_BUTTON("userRecord_unfollowButton");

    private final String title;
    DynamicLinkRenderingType(String actionName) {
      title = actionName;
    }

    /**
     * This is an exact, case-sensitive match against the custom style. Any other style, null
     * included, returns null, and null selects the anchor.
     */
    static DynamicLinkRenderingType valueFromTitle(String string) {
      for (DynamicLinkRenderingType action : values()) {
        if (action.title.equals(string)) {
          return action;
        }
      }
      return null;
    }
  }

  private final LinkStyle linkStyle = SailResources.SAIL_USER_CSS.link();

  protected ConfirmBox confirmBox;

  public DynamicLinkCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<DynamicLinkArchetype, DynamicLink> model) {
    super(store, eventBus, model);
    String customStyle = model.getConfiguration().getCustomStyle();
    String tooltip = model.getConfiguration().getForeignAttributes().get(TOOLTIP_KEY);

    DynamicLinkRenderingType renderType = DynamicLinkRenderingType.valueFromTitle(customStyle);
    DynamicLinkArchetype widget;
    if (renderType == null) {
      widget = new DynamicLinkArchetypeAnchorImpl();
      if (tooltip != null) {
        widget.setTitle(tooltip);
      }
    } else {
      DynamicLinkArchetypeButtonImpl button = new DynamicLinkArchetypeButtonImpl();
      if (tooltip != null) {
        button.setTitle(tooltip);
      }
      switch (renderType) {
        case FOLLOW_BUTTON:
          button.setStyle(ButtonWidgetType.PRIMARY);
          break;
        case UNFOLLOW_BUTTON:
          button.setStyle(ButtonWidgetType.NORMAL);
          break;
        default:
          throw new RuntimeException("Unsupported dynamic link style: " + customStyle);
      }
      widget = button;
    }
    // The check ignores case. A link styled collapsible gets no click handler here, so its clicks
    // neither submit nor set a value through this class.
    if (!COLLAPSIBLE.equalsIgnoreCase(customStyle)) {
      addClickHandlers(model, widget);
    }
    this.widget = widget;
    // The link style class is added to both the anchor and the button forms.
    this.widget.asWidget().addStyleName(linkStyle.sailLinkType());
  }

  private void addClickHandlers(ComponentModel<DynamicLinkArchetype, DynamicLink> model,
                                DynamicLinkArchetype widget) {
    // The comparison is case-sensitive, so a null action or any other action gets the value-setter
    // handler.
    if (SUBMIT.equals(model.getConfiguration().getAction())) {
      widget.addClickHandler(confirmBoxClickHandler(model));
    } else {
      widget.addClickHandler(ComponentGwtEvents.valueSetterClickHandler(model));
    }
  }

  @Override
  public void build0() {
    // GwtComponents derives the id from the configuration. It lands on the anchor element or on
    // the inner button element.
    widget.setId(id());
  }

  private String id() {
    return GwtComponents.elementId(model.getConfiguration());
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    String text = model.getConfiguration().getLabel();
    // A null or empty label leaves the current text in place instead of clearing it.
    if (!Strings.isNullOrEmpty(text)) {
      widget.setLabel(text);
    }
    maybeSetLeftPadding();
  }

  private void maybeSetLeftPadding() {
    String leftPadding = leftPadding();
    // The leftPadding foreign attribute adds 10px left padding only when it equals "true", in any
    // case. This class never removes the padding on a later rebuild.
    if ("true".equalsIgnoreCase(leftPadding)) {
      getComponent().asWidget().getElement().getStyle().setPaddingLeft(10, Style.Unit.PX);
    }
  }

  private String leftPadding() {
    return getForeignAttribute(LEFT_PADDING);
  }

  private static final QName LEFT_PADDING = new QName("leftPadding");

  @Override
  public DynamicLinkArchetype getComponent() {
    return widget;
  }

  @Override
  public String toString() {
    return widget.toString();
  }

  @Override
  public boolean canBeDirty() {
    return false;
  }

  protected ConfirmBox confirmBox(String message,
      ConfirmButtonStyle confirmButtonStyle) {
    // The box is created on first use and then reused. Its destructive flag is read from the
    // configuration when it is created, so later calls change only the message and the callback.
    if (confirmBox == null) {
      confirmBox = new ConfirmBox(
          model.getConfiguration().getConfirmButtonStyle(null) == ConfirmButtonStyle.DESTRUCTIVE);
    }
    confirmBox.setMessage(message);
    confirmBox.setConfirmationCallback(new ContinueToSubmit());
    return confirmBox;
  }

  @Override
  protected void submitLinkClicked(ComponentModel<DynamicLinkArchetype, DynamicLink> model) {
    boolean updateAnyway = true;
    String message = model.getConfiguration().getConfirmMessage();
    // The message is trimmed first. A message of only whitespace skips confirmation like a null
    // one and updates at once.
    if(message!=null){
      message = message.trim();
      if(message.length()>0){
        updateAnyway = false;
        confirmBox(message, model.getConfiguration().getConfirmButtonStyle(null)).show();
      }
    }
    if(updateAnyway){
      updateDynamicLinkValue(this.model);
    }
  }

  private class ContinueToSubmit implements ConfirmBox.ConfirmationCallback {
    @Override
    public void onOk() {
      // OK updates the link value; cancel does nothing, so the value stays unchanged.
      updateDynamicLinkValue(model);
    }

    @Override
    public void onCancel() {
    }
  }


  protected ClickHandler confirmBoxClickHandler(
      final ComponentModel<DynamicLinkArchetype, DynamicLink> model) {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // A click with Control held does nothing on SUBMIT links: it shows no confirmation and
        // makes no update.
        if (!event.isControlKeyDown()) {
          submitLinkClicked(model);
        }
      }
    };
  }

}
