/*
 * Protects in-progress input across re-renders of a dynamic UI. One stash-and-restore strategy is
 * shared by two handlers on the UI event bus. Before a render, it clears the last stash and
 * stashes the focused component's configured value when that component is being edited and stays
 * visible and editable; it also tells the store which component ids to leave unchanged. After the
 * render, it puts the stashed value back. The reevaluation queue is read at both stages, so a
 * restore waits until no reevaluation is queued for that component.
 */
package com.torneno.gwt.tempo.client.designer.dynamicui.interactivity;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.DefaultFocusService;
import com.torneno.gwt.tempo.client.designer.EvaluateUiCommand;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.UiComponentFinder;
import com.torneno.gwt.tempo.client.designer.events.UiBeforeRenderingEvent;
import com.torneno.gwt.tempo.client.designer.events.UiFinishedRenderingEvent;
import com.torneno.gwt.tempo.client.designer.pickerfield.PickerFieldCreator;
import com.torneno.type.cdt.DateTimePickerField;
import com.torneno.type.cdt.HasValue;
import com.torneno.type.cdt.PickerField;
import com.torneno.type.cdt.UiComponentsDelta;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.Component;
import com.google.common.collect.Sets;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Preserves what the user is typing into the focused component when the UI is re-rendered, as long as the
 * component is still visible and editable in the new configuration.
 * <p>
 * Components with pending reevaluations also keep their current value.
 */
public class Interactivity {

  private static final Logger LOG = Logger.getLogger(Interactivity.class.getName());

  public Interactivity(UIManagerEventBus eventBus, ComponentStore store, DefaultFocusService focusService,
                       List<EvaluateUiCommand> reevaluationQueue) {

    // Created once per Interactivity and held by both handlers, so the stash made in
    // onBeforeRenderUi is the one restoreValue sees.
    final RestoreStashedValueStrategy stashRestore = new RestoreStashedValueOnBlurStrategy(store, focusService, reevaluationQueue);

    eventBus.addScopedHandler(UiBeforeRenderingEvent.TYPE, new SetComponentsWhoseValueWeShouldPreserve(
        stashRestore, 
        store, 
        focusService, 
        reevaluationQueue));
    eventBus.addScopedHandler(UiFinishedRenderingEvent.TYPE, new UiFinishedRenderingEvent.UiFinishedRenderingHandler() {
      @Override
      public void onUiRendered() {
        stashRestore.restoreValue();
      }
    });
  }

  /**
   * Runs before each render and decides which component ids the store must not overwrite.
   */
  protected static class SetComponentsWhoseValueWeShouldPreserve implements UiBeforeRenderingEvent.UiBeforeRenderingHandler {

    private final RestoreStashedValueStrategy stashRestore;
    /**
     * Reused across renders and cleared at the start of each one, so ids from an earlier render do
     * not carry over.
     */
    private final Set<String> componentsToPreventItsValueFromBeingUpdated = Sets.newHashSet();
    private final DefaultFocusService focusService;
    private final ComponentStore store;
    private final List<EvaluateUiCommand> reevaluationQueue;

    public SetComponentsWhoseValueWeShouldPreserve(RestoreStashedValueStrategy stashRestore, ComponentStore store,
                                                   DefaultFocusService focusService, List<EvaluateUiCommand> reevaluationQueue) {
      this.stashRestore = stashRestore;
      this.focusService = focusService;
      this.store = store;
      this.reevaluationQueue = reevaluationQueue;
    }

    @Override
    public void onBeforeRenderUi(UiConfigLike uiConfig) {
      componentsToPreventItsValueFromBeingUpdated.clear();
      // Dropping the old stash also removes any blur handler still waiting from the previous
      // render.
      stashRestore.clearStashedValue();

      //Stash the focused component's value if it is being edited, is still visible in the new config and isn't read-only or disabled
      UiComponentFinder helper = new UiComponentFinder(uiConfig, store);
      String focusedComponentId = focusService.getFocusedComponentId();
      if (focusedComponentId != null) {
        ComponentCreator<?, ?> focusedComponentCreator = store.getComponentCreator(focusedComponentId);

        // The three checks short-circuit in order, so isFieldStillEditableInNewConfiguration only
        // runs for a visible component. That is why it can treat a component missing from a full
        // config as editable.
        if (isComponentVisible(focusedComponentId, uiConfig) &&
            isUserEditingTheComponent(focusedComponentId, focusedComponentCreator, focusService, reevaluationQueue) &&
            isFieldStillEditableInNewConfiguration(focusedComponentId, focusedComponentCreator, uiConfig)) {
          stashRestore.stashValue(focusedComponentId, helper);
          componentsToPreventItsValueFromBeingUpdated.add(focusedComponentId);
        }
      }

      //Components with pending reevaluations keep their current value
      for (EvaluateUiCommand e : reevaluationQueue) {
        // Every queued reevaluation adds its component id, even when that component has no focus;
        // the set removes duplicates.
        componentsToPreventItsValueFromBeingUpdated.add(e.getComponentId());
      }

      store.setComponentsWhoseValueShouldBePreserved(componentsToPreventItsValueFromBeingUpdated);
    }

    /**
     * Checks that the component is still editable in the new configuration.
     */
    private boolean isFieldStillEditableInNewConfiguration(String componentId, ComponentCreator<?, ?> focusedComponentCreator,
                                                           UiConfigLike uiConfig) {
      Component component = new UiComponentFinder(uiConfig).getComponentConfigurationById(componentId);
      // When a delta does not list the component, the creator's current read-only or disabled
      // state decides.
      if ( component == null && uiConfig.getUi() instanceof UiComponentsDelta ) {
        return !focusedComponentCreator.isComponentReadOnlyOrDisabled();
      }
      boolean isReadOnlyOrDisabled = false;
      // Either flag alone makes the field non-editable.
      if (component instanceof HasReadOnly) {
        isReadOnlyOrDisabled |= ((HasReadOnly) component).isReadOnly();
      }
      if (component instanceof HasDisabled) {
        isReadOnlyOrDisabled |= ((HasDisabled) component).isDisabled();
      }
      return !isReadOnlyOrDisabled;
    }

    protected boolean isComponentVisible(String componentId, UiConfigLike uiConfig) {
      // With a delta, any component counts as visible; a full config must contain the component.
      return uiConfig.getUi() instanceof UiComponentsDelta || new UiComponentFinder(uiConfig).getComponentConfigurationById(componentId) != null;
    }

  }

  protected static boolean isUserEditingTheComponent(String componentId, ComponentCreator<?, ?> creator, 
                                                       DefaultFocusService focusService, List<EvaluateUiCommand> reevaluationQueue) {
      // The component's own editing flag and the focus service must agree; a null id is never
      // treated as being edited.
      if (componentId != null) {
        boolean componentThinksItIsBeingEdited = creator.isComponentBeingEdited();
        boolean isItFocused = componentId.equals(focusService.getFocusedComponentId());
        return componentThinksItIsBeingEdited && isItFocused;
      }
      return false;
  }

  /**
   * Scans the queue and stops at the first command whose component id matches.
   */
  private static boolean hasGeneratedReevaluationRequest(String componentId, List<EvaluateUiCommand> reevaluationQueue) {
    boolean hasGeneratedReevaluationRequest = false;
    for (EvaluateUiCommand e : reevaluationQueue) {
      if (e.getComponentId().equals(componentId)) {
        hasGeneratedReevaluationRequest = true;
        break;
      }
    }
    return hasGeneratedReevaluationRequest;
  }

  /**
   * If there is a stashed value, it will automatically set it back on components when they lose focus and
   * they are no longer in pending evaluations.
   */
  private static class RestoreStashedValueOnBlurStrategy implements RestoreStashedValueStrategy {

    /**
     * Null means nothing is stashed, and restoreValue then does nothing.
     */
    private String componentId;
    /**
     * Holds either a whole PickerField configuration or the plain value taken from the component's
     * configuration.
     */
    private Object stashedValue;
    private final ComponentStore store;
    private final List<EvaluateUiCommand> reevaluationQueue;
    private final DefaultFocusService focusService;
    /**
     * The pending blur handler, kept so that at most one is registered and so it can be removed
     * when the stash is cleared or the value is restored.
     */
    private HandlerRegistration handler;

    public RestoreStashedValueOnBlurStrategy(ComponentStore store, DefaultFocusService focusService, List<EvaluateUiCommand> reevaluationQueue) {
      this.store = store;
      this.reevaluationQueue = reevaluationQueue;
      this.focusService = focusService;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void stashValue(String componentId, UiComponentFinder helper) {
      this.componentId = componentId;
      if (componentId != null) {
        Component configuration = helper.getComponentConfigurationById(componentId);
        // The checks run in order, so a PickerField that also implements HasValue is still stashed
        // whole.
        if (configuration instanceof PickerField) {
          //For picker fields the whole configuration is stashed
          stashedValue = configuration;
        } else if (configuration instanceof HasValue) {
          stashedValue = ((HasValue) configuration).getValue();
        } else if (configuration instanceof DateTimePickerField) {
          stashedValue = ((DateTimePickerField) configuration).getValue();
        }

        LOG.info("Stash value " + stashedValue);
      }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void restoreValue() {
      if (componentId != null) {

        final ComponentCreator<?, ?> creator = store.getComponentCreator(componentId);
        Object component = creator.getComponent();

        // Computed once after rendering; the blur handler below checks this again at blur time.
        boolean isUserEditingTheComponent = isUserEditingTheComponent(componentId, creator, focusService, reevaluationQueue);

        if (creator instanceof PickerFieldCreator &&
            stashedValue instanceof PickerField &&
            isUserEditingTheComponent &&
            ((PickerFieldCreator) creator).getConfig().getTokensIdentifiers() != ((PickerField) stashedValue).getTokensIdentifiers()) {
          //The token identifiers differ, so the stashed picker value is set back right away
          creator.setValue(stashedValue);
        } else if (component instanceof HasBlurHandlers) {
          HasBlurHandlers hasBlurHandler = (HasBlurHandlers) component;
          // Removing the earlier registration first keeps at most one pending blur handler per
          // strategy.
          if (handler != null) {
            handler.removeHandler();
          }
          // The value is set back on the first blur after which the user is no longer editing and
          // no reevaluation for this component is queued; later blurs are ignored because the
          // handler removes itself.
          this.handler = hasBlurHandler.addBlurHandler(new BlurHandler() {
            @Override
            public void onBlur(BlurEvent event) {
              // A cleared field means the stash was dropped or already restored, so this event is
              // ignored.
              if (RestoreStashedValueOnBlurStrategy.this.handler == null) {
                return;
              }

              if (isUserEditingTheComponent(componentId, creator, focusService, reevaluationQueue)) {
                return;
              }
              // While a reevaluation for this component is queued, the restore waits for a later
              // blur.
              if (hasGeneratedReevaluationRequest(componentId, reevaluationQueue)) {
                return;
              }

              // Sets the value, then removes and forgets the registration so the restore happens
              // only once.
              creator.setValue(stashedValue);
              RestoreStashedValueOnBlurStrategy.this.handler.removeHandler();
              RestoreStashedValueOnBlurStrategy.this.handler = null;
            }
          });
        }
      }
    }

    @Override
    public void clearStashedValue() {
      LOG.fine("Clear stashed value");
      // Clearing the id alone makes restoreValue do nothing; stashedValue is left as it is.
      componentId = null;
      if (handler != null) {
        handler.removeHandler();
        handler = null;
      }
    }
  }

  /**
   * The before-render handler calls clearStashedValue and then stashValue, and the after-render
   * handler calls restoreValue.
   */
  interface RestoreStashedValueStrategy {
    void stashValue(String componentId, UiComponentFinder helper);
    void restoreValue();
    void clearStashedValue();
  }

}
