/*
 * Turns a legacy button configuration into a button widget. A back button's click fires a back
 * event. Any other button's click stores the configured value and fires a scoped submit event.
 * When a confirm message is set, a confirmation box appears first, and the submit happens only on
 * OK; the box is built on the first such click and reused afterwards. The single button instance
 * is exposed through getComponent and has a styled tooltip at the bottom by default.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.TooltipStyle;
import com.talsatra.gwt.components.ui.ConfirmBox;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.button.ButtonWidgetType;
import com.talsatra.gwt.components.ui.button.Buttons;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.core.expr.portable.cdt.ButtonWidgetStyle;
import com.torneno.uidesigner.conf.LegacyButtonWidget;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.UIObject;

public class LegacyButtonCreator
    extends ComponentCreator<ButtonWidgetArchetype, LegacyButtonWidget> {

  /**
   * Debug id set on back buttons when the widget is a GWT UIObject.
   */
  public static final String BACK_BUTTON_DEBUG_ID = "backButtonDebugId";

  private final ButtonWidgetArchetype button = Buttons.widget();
  private ConfirmBox confirmBox;

  public LegacyButtonCreator(ComponentStore store,
                             UIManagerEventBus eventBus,
                             ComponentModel<ButtonWidgetArchetype, LegacyButtonWidget> model) {
    super(store, eventBus, model);
  }

  @Override public void build0() {
    button.setLabel(model.getConfiguration().getLabel());
    if (model.getConfiguration() instanceof LegacyButtonWidget && model.getConfiguration()
        .isBack()) {
      button.addClickHandler(new ClickHandler() {
        @Override public void onClick(ClickEvent clickEvent) {
          eventBus.fireEvent(new ButtonClicked());
        }
      });

      // ensureDebugId exists only on UIObject, so the id is skipped for widget implementations
      // that are not one.
      if (button instanceof UIObject) {
        ((UIObject) button).ensureDebugId(BACK_BUTTON_DEBUG_ID);
      }
      // Back buttons use the normal style whatever style the configuration holds.
      button.setStyle(ButtonWidgetType.NORMAL);
    } else {

      ButtonWidgetType type;
      ButtonWidgetStyle style = model.getConfiguration().getStyle();
      // Maps each configuration style to the matching widget type; any other constant throws, and
      // a null style throws NullPointerException from the switch itself.
      switch (style) {
      case NORMAL:
        type = ButtonWidgetType.NORMAL;
        break;
      case DESTRUCTIVE:
        type = ButtonWidgetType.DESTRUCTIVE;
        break;
      case PRIMARY:
        type = ButtonWidgetType.PRIMARY;
        break;
      default:
        throw new IllegalStateException("Unable to find style");
      }
      button.setStyle(type);
      button.addClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent clickEvent) {
          // The message is read on every click; a null or empty message submits at once without
          // confirmation.
          String message = model.getConfiguration().getConfirmMessage();
          if (!Strings.isNullOrEmpty(message)) {
            getConfirmationBox().show();
          } else {
            updateValueAndTriggerSubmitEvent();
          }
        }
      });

    }

  }

  private void updateValueAndTriggerSubmitEvent() {
    // The configured value is written through the model's setter before the scoped submit event is
    // fired.
    model.getValueSetter().set(model.getConfiguration().getValue(), true);
    eventBus.fireScopedEvent(new SubmitButtonClicked());
  }

  private ConfirmBox getConfirmationBox() {
    // The message is copied into the box only when it is created, so later clicks reuse that text.
    if (confirmBox == null) {
      confirmBox = new ConfirmBox();
      confirmBox.setMessage(model.getConfiguration().getConfirmMessage());
      confirmBox.setConfirmationCallback(new ConfirmBox.ConfirmationCallback() {
        @Override
        public void onOk() {
          updateValueAndTriggerSubmitEvent();
        }

        @Override
        public void onCancel() {
          // no-op
        }
      });
    }
    return confirmBox;
  }
  @Override
  public ButtonWidgetArchetype getComponent() {
    return this.button;
  }

  @Override
  protected final TooltipStyle tooltipStyleDefault() {
    return TooltipStyle.TALSATRA;
  }

  @Override
  protected ToolTipArchetype.Position tooltipPositionDefault() {
    return ToolTipArchetype.Position.BOTTOM;
  }

}
