package com.torneno.gwt.tempo.client.designer;

import static com.google.gwt.event.dom.client.KeyCodes.KEY_ALT;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_CTRL;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_DOWN;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_ESCAPE;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_HOME;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_LEFT;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_PAGEDOWN;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_PAGEUP;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_RIGHT;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_TAB;
import static com.google.gwt.event.dom.client.KeyCodes.KEY_UP;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasTooltip;
import com.talsatra.gwt.components.framework.TooltipStyle;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.ProducesValue;
import com.torneno.gwt.tempo.client.designer.link.DynamicLinkArchetype;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.HasForeignAttributes;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.ValidationMessage;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.namespace.QName;

/**
 * Defines how to create and configure a GWT component given a config.
 * Subclasses must implement {@link #build0()} and {@link #getComponent()}
 *
 * @param <T> the specific ui-component - this must correspond with config
 * @param <C> the specific configuration type for this
 */
public abstract class ComponentCreator<T extends Component, C extends com.torneno.uidesigner.conf.Component> {

  protected final ComponentStore store;
  protected final UIManagerEventBus eventBus;
  protected ComponentModel<T, C> model;
  protected final PlaceController placeController;
  protected final AtomicBoolean isComponentBeingEdited;

  /**
   * Keys that move focus or navigate rather than change content, so pressing them does not mark a
   * field as edited.
   */
  private static final int[] NON_EDITING_KEYCODES = { KEY_ALT, KEY_CTRL, KEY_DOWN, KEY_UP, KEY_LEFT, KEY_RIGHT, KEY_ESCAPE, KEY_HOME, KEY_PAGEDOWN, KEY_PAGEUP, KEY_TAB };
  private static final boolean[] NON_EDITING_KEYS;
  static {
    // A lookup table indexed by key code is sized to the largest listed code plus one.
    int max = 0;
    for (int idx = 0; idx < NON_EDITING_KEYCODES.length; idx++) {
      if (NON_EDITING_KEYCODES[idx] > max) {
        max = NON_EDITING_KEYCODES[idx];
      }
    }
    NON_EDITING_KEYS = new boolean[max + 1];
    for (int idx = 0; idx < NON_EDITING_KEYCODES.length; idx++) {
      NON_EDITING_KEYS[NON_EDITING_KEYCODES[idx]] = true;
    }
  }

  @VisibleForTesting
  public static final QName TOOLTIP_STYLE = new QName("tooltipStyle");
  @VisibleForTesting
  public static final QName TOOLTIP_TEXT = new QName("tooltip");
  @VisibleForTesting
  public static final QName TOOLTIP_POSITION = new QName("tooltipPosition");

  /** Create a new creator for this ui-component */
  public ComponentCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<T, C> model) {
    this(store, eventBus, model, null);
  }

  public ComponentCreator(ComponentStore componentStore, UIManagerEventBus eventBus, ComponentModel<T, C> model, PlaceController placeController) {
    this.store = componentStore;
    this.eventBus = eventBus;
    this.model = updateModel(null, model);
    this.placeController = placeController;
    // Components that produce a value start out as being edited until a key handler resets the
    // flag.
    this.isComponentBeingEdited = new AtomicBoolean(model.getConfiguration() instanceof ProducesValue);
  }

  /** Final to ensure tooltip config update happens. */
  final public void build() {
    // build0 creates the widget and rebuild0(false) then applies attributes without keeping an
    // earlier value.
    build0();
    // Rebuild after build to ensure attributes are set.
    rebuild0(false);
    if (model != null) {
      updateValidations(model.getConfiguration());
    }
    // The id attribute is added in a deferred command so it lands on the widget that exists at the
    // end of the cycle.
    scheduleAddComponentIdAttribute();
    // Tooltips are set up last, after build and rebuild have produced the component.
    maybeSetupTooltips(getConfiguration());
  }

  private void scheduleAddComponentIdAttribute() {
    // Tag the widget with its component id once the current cycle has finished
    doFinally(new Scheduler.ScheduledCommand() {
        @Override
        public void execute() {
          addComponentIdHtmlAttribute(getConfiguration());
        }
      });
  }

  protected void addComponentIdHtmlAttribute(final C configuration) {
    if (configuration instanceof com.torneno.type.cdt.Component) {
      final com.torneno.type.cdt.Component cdtComponent = (com.torneno.type.cdt.Component) configuration;
      final T component = getComponent();
      if (component != null) {
        final Widget widget = component.asWidget();
        if (widget != null) {
          widget.getElement().setAttribute("data-cId", cdtComponent.getComponentId());
        }
      }
    }
  }

  /** Final to ensure tooltip config update happens. */
  public final void rebuild(boolean preserveValue, ComponentModel<T, C> model) {
    // The model is swapped before rebuild0 so that subclasses read the new configuration.
    this.model = updateModel(this.model, model);
    rebuild0(preserveValue);
    // This uses the argument, not this.model, so validations follow the incoming configuration
    // even when updateModel returns something else.
    updateValidations(model.getConfiguration());
    scheduleAddComponentIdAttribute();
    maybeSetupTooltips(model.getConfiguration());
  }

  /** Override to replace model as required */
  protected ComponentModel<T, C> updateModel(ComponentModel<T, C> oldModel, ComponentModel<T, C> newModel) {
    return newModel;
  }

  public abstract void build0();

  protected void rebuild0(boolean preserveValue) { }

  protected void destroy0() { }

  /**
   * Final to ensure any refresh of update config can be handled by updateWithEquivalentModel0 but tooltips are still updated.
   * */
  final public void updateWithEquivalentModel(ComponentModel<T, C> model) {
    // The subclass refreshes first, then the component id and tooltip are applied again from the
    // new config.
    updateWithEquivalentModel0(model);
    final C config = model.getConfiguration();
    addComponentIdHtmlAttribute(config);
    maybeSetupTooltips(config);
  }

  /** Override to replace model as required */
  protected void updateWithEquivalentModel0(ComponentModel<T, C> model) { }

  /** Try to setup or update a tooltip or notify the component of no tooltip.
   * This should be called when building and
   * when updating if {@link #updateWithEquivalentModel0(ComponentModel)} is implemented */
  @VisibleForTesting
  final protected void maybeSetupTooltips(C config) {
    // Creators that return no tooltip component skip tooltip setup entirely.
    final HasTooltip component = tooltipComponent();
    if (null != component) {
      setupTooltip(config, component);
    }
  }

  /** Override or will be used as null and not create any tooltip */
  protected HasTooltip tooltipComponent() {
    return null;
  }

  private void setupTooltip(C config, HasTooltip component) {
    try {
      // Missing text becomes an empty string; style and position may throw
      // UnsupportedOperationException when a default is needed but not overridden.
      tooltipStyle(config).setupTooltip(tooltipTextNeverNull(config), component, tooltipPosition(config));
    } catch (UnsupportedOperationException cause) {
      // The exception is rethrown with the config, component and creator class added so the
      // failing creator can be found.
      throw new UnsupportedOperationException("Failed to setup tooltip from " + config + " to " + component + " by " + getClass().getName(), cause);
    }
  }

  /** @return tooltip style defined by config foreign attribute or else {@link #tooltipStyleDefault()}*/
  protected TooltipStyle tooltipStyle(C config) {
    // Subclasses that can leave the style unset must override tooltipStyleDefault, which otherwise
    // throws.
    return TooltipStyle.valueOfOrDefault(config.getForeignAttributes().get(TOOLTIP_STYLE), tooltipStyleDefault());
  }

  /** @return default style when {@link #tooltipStyle(com.torneno.uidesigner.conf.Component)} has error parsing its configured value */
  protected TooltipStyle tooltipStyleDefault() {
    throw new UnsupportedOperationException("while getting default TooltipStyle");
  }

  private String tooltipTextNeverNull(C config) {
    final String text = tooltipText(config);
    return (null == text) ? "" : text;
  }

  /** @return tooltip text defined by config foreign attribute or else null */
  protected String tooltipText(C config) {
    return config.getForeignAttributes().get(TOOLTIP_TEXT);
  }

  /** @return tooltip position defined by config foreign attribute or else default tooltip position */
  protected ToolTipArchetype.Position tooltipPosition(C config) {
    // A missing or unknown position gives null here, which then falls back to
    // tooltipPositionDefault.
    ToolTipArchetype.Position position = ToolTipArchetype.Position.valueOf(config.getForeignAttributes().get(TOOLTIP_POSITION), null);
    if (null == position) {
      position = tooltipPositionDefault();
    }
    return position;
  }

  /** Must override to return default position or else getting unconfigured position will throw exception */
  protected ToolTipArchetype.Position tooltipPositionDefault() {
    throw new UnsupportedOperationException("while getting default (tooltip) Position");
  }

  /** Return the component. You can cast the component if you know it's type. */
  public abstract T getComponent();

  ComponentStore getStore() {
    return store;
  }

  protected C getConfiguration() {
    return model.getConfiguration();
  }

  @VisibleForTesting
  public static String getForeignAttribute(com.torneno.uidesigner.conf.Component model, QName key) {
    // A null or empty attribute map gives "", while a map without the key gives null, so callers
    // see two different "absent" values.
    Map<QName, String> foreignAttrMap = model.getForeignAttributes();
    if ((foreignAttrMap != null) && (foreignAttrMap.size() > 0)) {
      return foreignAttrMap.get(key);
    }

    return "";
  }

  @VisibleForTesting
  public String getForeignAttribute(QName key) {
    Map<QName, String> foreignAttrMap = model.getConfiguration().getForeignAttributes();
    if ((foreignAttrMap != null) && (foreignAttrMap.size() > 0)) {
      return foreignAttrMap.get(key);
    }

    return "";
  }

  protected final boolean getBooleanForeignAttribute(QName key) {
    // Both "" and null parse as false.
    return Boolean.parseBoolean(getForeignAttribute(key));
  }

  private static final String[] EMPTY = new String[0];

  protected final String[] getCommaSeparatedForeignAttribute(QName key) {
    // A null or empty attribute gives the shared empty array; "a,b" gives two elements, and text
    // is not trimmed.
    String[] split = EMPTY;
    String text = getForeignAttribute(key);
    if (!Strings.isNullOrEmpty(text)) {
      split = text.split(",");
    }
    return split;
  }

  /**
   * default implementation does nothing.
   */
  public void setValue(Object value) {
  }

  public boolean isComponentBeingEdited() {
    return isComponentBeingEdited.get();
  }

  // Handling keydown events from all the text fields
  protected void handleIsComponentBeingEdited(HasKeyDownHandlers input, final AtomicBoolean isComponentBeingEdited) {
    // Once the handler is attached, the field counts as unedited until a content key is pressed.
    isComponentBeingEdited.set(false);
    input.addKeyDownHandler(new KeyDownHandler() {
      @Override
      public void onKeyDown(KeyDownEvent event) {
        final int nativeKeyCode = event.getNativeKeyCode();
        // Negative codes, codes beyond the table and unlisted codes all count as edits.
        if (!(nativeKeyCode < NON_EDITING_KEYS.length && nativeKeyCode >= 0 && NON_EDITING_KEYS[nativeKeyCode])) {
          isComponentBeingEdited.set(true);
        }
      }
    });
  }

  /**
   * Read-only or disabled, if the config supports either flag, means the component takes no input.
   */
  public boolean isComponentReadOnlyOrDisabled() {
    final C config = model.getConfiguration();
    if (config instanceof HasReadOnly && ((HasReadOnly) config).isReadOnly()) {
      return true;
    }
    if (config instanceof HasDisabled && ((HasDisabled) config).isDisabled()) {
      return true;
    }
    return false;
  }

  public boolean canBeDirty() {
    return true;
  }

  protected boolean isComponentAttached() {
    if (getComponent() != null) {
      Widget w = getComponent().asWidget();
      if (w != null) {
        return w.isAttached();
      }
    }
    return false;
  }

  /**
   * Update the validations at the end of the cycle (ie, as late as
   * humanly possible, to still have a parent) - do through a scheduler.
   *
   * @param c The config, which might have validations
   */
  private void updateValidations(C c) {
    if (!(c instanceof HasValidations)) {
      return;
    }
    // Deferred with scheduleFinally so the component already has its parent validation listener
    // when this runs.
    doFinally(new UpdateValidations((HasValidations) c, getComponent()));
  }

  private void doFinally(Scheduler.ScheduledCommand cmd) {
    // Run immediately when no scheduler is available
    Scheduler scheduler = Scheduler.get();
    // Without a scheduler, the command runs at once, synchronously.
    if (scheduler == null) {
      cmd.execute();
    } else {
      scheduler.scheduleFinally(cmd);
    }
  }

  /**
   * Update parent validations of given component to contain validations of a
   * given component configuration.
   *
   * <p>
   * Implemented as a {@link Scheduler.ScheduledCommand} to be invoked after all
   * other parts of the build have been completed, ensuring the parent will have
   * a handle to this child.
   * </p>
   */
  private static final class UpdateValidations<C extends HasValidations & com.torneno.uidesigner.conf.Component> implements Scheduler.ScheduledCommand {
    private final C config;
    private final Component component;

    public UpdateValidations(C config, Component component) {
      this.config = config;
      this.component = component;
    }

    @Override
    public void execute() {
      // Components that are not validatable, or have no parent listener yet, are skipped without
      // any error.
      if (!(component instanceof IsValidatableChild)) {
        return;
      }
      IsValidatableChild.ParentValidationListener listener = ((IsValidatableChild) component).getParentValidationListener();
      if (listener == null) {
        return;
      }
      String componentId = UiComponentFinder.getComponentId((HasForeignAttributes) config);

      List<ValidationMessage> validations = config.getValidations();
      // A null or empty validation list hides the parent's validation for this component id.
      if (validations != null && !validations.isEmpty()) {
        listener.showValidation(componentId);
      } else {
        listener.hideValidation(componentId);
      }
    }

  }

  /**
   * Useful when clicking on the dynamic link and on change of the value of dynamic link
   */
  protected void updateDynamicLinkValue(ComponentModel<DynamicLinkArchetype, DynamicLink> model) {
    // The link's configured value is pushed through the value setter with true passed as the
    // second argument.
    model.getValueSetter().set(model.getConfiguration().getValue(), true);
  }

  /**
   * Basically treated the same as though the setValue event was triggered
   */
  protected void submitLinkClicked(ComponentModel<DynamicLinkArchetype, DynamicLink> model) {
    // A link click is handled the same way as a value change.
    updateDynamicLinkValue(model);
  }
}
