/*
 * Keeps track of which registered component holds focus across a UI re-render. Components register
 * their element and focus handler. Before rendering, SaveFocusData saves scroll position, the
 * focused component id and its focus data, and asks the first-focus service to pick a field. After
 * rendering, RestoreFocus returns focus through the dialog manager unless a first focus field was
 * set. The two handlers share focusedComponentId, focusData and skipFocusRestoration, so they rely
 * on the before-render event coming first. reset drops registrations and saved focus.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.FocusData;
import com.talsatra.gwt.components.dui.FocusUtils;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.gwt.tempo.client.designer.events.UiBeforeRenderingEvent;
import com.torneno.gwt.tempo.client.designer.events.UiFinishedRenderingEvent;
import com.torneno.gwt.ui.aui.focus.FocusService;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.Component;
import com.google.common.collect.Maps;
import com.google.gwt.dom.client.Element;

import java.util.Map;
import java.util.Objects;

/**
 * Implementation of FocusService that saves focus data when UiBeforeRendering is received
 * and restores focus when UiFinishedRendering is received.
 */
public class DefaultFocusService implements FocusService {

  public static final boolean REQUIRES_REFOCUS = false;

  /** <Element, ComponentId> */
  private final Map<Element, String> elementToComponentId;
  /** <CID, handler> */
  private final Map<String, HasRestorableFocus> componentIdToHandler;

  private String focusedComponentId;
  private FocusData focusData;
  private final StackedModalDialogManager stacked;
  private final FirstFocusService firstFocusService;
  private UIManagerEventBus eventBus;
  private boolean skipFocusRestoration;

  public DefaultFocusService(UIManagerEventBus eventBus, StackedModalDialogManager stacked,
      FirstFocusService firstFocusService) {
    // Each dependency is checked up front, so a missing one fails at construction rather than
    // during rendering.
    Objects.requireNonNull(eventBus, "eventBus is null");
    Objects.requireNonNull(stacked, "StackedModalDialogManager is null");
    Objects.requireNonNull(firstFocusService, "firstFocusService is null");
    this.elementToComponentId = Maps.newHashMap();
    this.componentIdToHandler = Maps.newHashMap();
    this.stacked = stacked;
    this.firstFocusService = firstFocusService;
    this.eventBus = eventBus;

    // The handlers are registered in the constructor, so the service listens to render events from
    // the moment it is built.
    eventBus.addScopedHandler(UiBeforeRenderingEvent.TYPE, new SaveFocusData());
    eventBus.addScopedHandler(UiFinishedRenderingEvent.TYPE, new RestoreFocus());
  }

  private class SaveFocusData implements UiBeforeRenderingEvent.UiBeforeRenderingHandler {
    @Override
    public void onBeforeRenderUi(UiConfigLike uiConfig) {
      stacked.saveContentScrollPosition();
      focusedComponentId = getFocusedComponentId();
      if (focusedComponentId != null) {
        // registerFocusable fills both maps together, so an id found through an element also has a
        // handler.
        focusData = componentIdToHandler.get(focusedComponentId).getFocusData();
      } 
      /*
       * Set the first focus field on the UI before it is rendered, so that focus is not
       * restored to the element that last had focus when a first focus field was set.
       */
      boolean isModal = SailUiFacade.get(uiConfig, stacked).isModal(); 
      Object ui = uiConfig.getUi(); 
      // Cleared on every render so a skip decided for a previous UI does not carry over.
      skipFocusRestoration = false;
      if (ui instanceof Component) {
        if (isModal) {                    
         // Modal UIs use the modal variant, which also gets the event bus; a true result from
         // either call means a first focus field was set and the saved focus must not be restored.
         skipFocusRestoration = firstFocusService.setFirstFocusField_Modal((Component)ui, eventBus);
        } else {
         skipFocusRestoration = firstFocusService.setFirstFocusField((Component)ui);
        }
      }
    }

    @Override
    public String toString() {
      return "StackedModalDialogManager.saveAllContentScrollPosition & save focusData of focused element";
    }
  }

  private class RestoreFocus implements UiFinishedRenderingEvent.UiFinishedRenderingHandler {
    @Override
    public void onUiRendered() { 
      // Returning here keeps the first focus field chosen before rendering from being overridden
      // by the old focus.
      if (skipFocusRestoration) {
        return;
      }
      if (focusedComponentId != null) {
        HasRestorableFocus restorer = componentIdToHandler.get(focusedComponentId);
        // The handler may be missing if registrations were cleared between saving and restoring.
        if (null != restorer) {
          stacked.tryRestoreFocus(restorer, false, focusData);
        }
      }
    }

    @Override
    public String toString() {
      return "restoreFocus then " + stacked;
    }
  }

  @Override
  public void registerFocusable(String componentId, HasRestorableFocus frs, Element element) {
    // Registering the same element again replaces its component id, and the same id again replaces
    // its handler.
    elementToComponentId.put(element, componentId);
    componentIdToHandler.put(componentId, frs);
  }

  /**
   * The browser's active element is checked first and the Talsatra focus element is the fallback;
   * unregistered elements give null.
   */
  public String getFocusedComponentId(){
    Element element = FocusUtils.getActiveElement();
    if (element != null && elementToComponentId.containsKey(element)) {
      return elementToComponentId.get(element);
    }

    element = FocusUtils.getTalsatraFocusElement();
    if (element != null && elementToComponentId.containsKey(element)) {
      return elementToComponentId.get(element);
    }

    return null;
  };

  /**
   * skipFocusRestoration is not reset here; it is set again on the next before-render event.
   */
  void reset() {
    elementToComponentId.clear();
    componentIdToHandler.clear();
    focusedComponentId = null;
    focusData = null;
  }
}
