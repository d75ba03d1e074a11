/*
 * Turns the links listed in a component's configuration into secondary action widgets and attaches
 * them to the built component. buildSecondaryActions reads the actions from the model's
 * configuration and clears existing actions. For each link of an accepted type and style, it
 * builds a widget through the store, blanks its label unless the style is CLEAR, and lets
 * subclasses adjust it. It then adds the widget, with the link's label as tooltip when there is
 * one.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.HasLabel;
import com.talsatra.gwt.components.ui.SecondaryActionStyle;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.HasSecondaryActions;
import com.torneno.type.cdt.RelatedActionLink;
import com.torneno.type.cdt.SafeLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

import java.util.List;

public abstract class AbstractSecondaryActionCreator<T extends com.talsatra.gwt.components.framework.Component, C extends Component> extends ComponentCreator<T, C> {
  public AbstractSecondaryActionCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<T, C> model,
      PlaceController placeController) {
    super(store, eventBus, model, placeController);
  }

  public AbstractSecondaryActionCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<T, C> model) {
    super(store, eventBus, model);
  }

  /**
   * Does nothing when the configuration does not expose secondary actions.
   */
  protected void buildSecondaryActions() {
    Component config = model.getConfiguration();

    if (config instanceof HasSecondaryActions) {
      HasSecondaryActions hasActions = ((HasSecondaryActions)config);
      this.buildSecondaryActions(hasActions.getActions());
    }
  }

  /**
   * Hook for subclasses, called just before each accepted action is added; it does nothing by
   * default.
   */
  protected void beforeSecondaryActionAdded(final Component config, final com.talsatra.gwt.components.framework.Component actionComponent, final String style) {

  }
  private void buildSecondaryActions(List<Object> actions) {
    // Clearing first makes each rebuild replace the actions rather than append to them.
    getHasSecondaryAction().clearSecondaryActions();
    for (Object actionObj: actions) {
      // Each entry is cast to Component, so an entry of any other type throws ClassCastException.
      Component action = (Component) actionObj;
      String style = getStyle(action);

      if (isValidSecondaryActionComponent(action, style)) {
        com.talsatra.gwt.components.framework.Component actionComponent = getAction(action);
        String tooltip = getTooltip(action);
        // Actions with a non-CLEAR style are shown without label text; the configured label still
        // becomes the tooltip below.
        if (actionComponent instanceof HasLabel && SecondaryActionStyle.fromName(style) != SecondaryActionStyle.CLEAR) {
          ((HasLabel) actionComponent).setLabel("");
        }
        beforeSecondaryActionAdded(action, actionComponent, style);
        if (StringUtils.isBlank(tooltip)) {
          getHasSecondaryAction().addSecondaryAction(actionComponent, style);
        } else {
          getHasSecondaryAction().addSecondaryAction(actionComponent, style, tooltip);
        }
      }
    }
  }

  private com.torneno.gwt.ui.aui.components.HasSecondaryActions getHasSecondaryAction() {
    // Assumes the built component implements the secondary-actions interface; otherwise this cast
    // fails.
    return (com.torneno.gwt.ui.aui.components.HasSecondaryActions) getComponent();
  }

  private boolean isValidSecondaryActionComponent(Component config, String style) {
    return (config instanceof DynamicLink || config instanceof RelatedActionLink || config instanceof SafeLink) && getHasSecondaryAction().isValidSecondaryActionStyle(style);
  }

  private com.talsatra.gwt.components.framework.Component getAction(Component config) {
    return store.buildComponent(config, HasSecondaryActions.class);
  }

  private String getStyle(Component config) {
    String style = config.getCustomStyle();
    // Upper-cases the custom style, so "clear" becomes "CLEAR" before it is checked and passed on;
    // a null style stays null.
    return style == null ? null : style.toUpperCase();
  }

  protected String getTooltip(Component config) {
    if (config instanceof com.torneno.core.expr.portable.cdt.HasLabel) {
      return ((com.torneno.core.expr.portable.cdt.HasLabel) config).getLabel();
    }
    return null;
  }
}
