/*
 * Builds a process task link. The constructor resolves the task's URI once from a URI template and
 * sets it as the anchor's href, and build0 wires the click handler and copies the label. A click
 * navigates within the app when TempoDesignerLinks yields a place for the link; otherwise it opens
 * the precomputed URI in a new window. Tests can inject the widget and the URI template provider
 * through the package-private constructor, while the public constructor uses a new shared anchor
 * and the system provider.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.event.Events;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.core.expr.portable.cdt.ProcessTaskLinkConstants;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.refs.TaskRef;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;

import java.util.Map;

/**
 * Component creator for a Process Task Link.
 */
public class ProcessTaskLinkCreator extends ComponentCreator<ProcessTaskLinkArchetype, ProcessTaskLink> {

  // This is set by the constructor and cannot be changed
  private final ProcessTaskLinkArchetype widget;

  public static final String DEBUG_ID = "processTaskLink";

  /**
   * Computed once in the constructor. It is null when the task is missing or no template is found,
   * and in that case clicks open nothing.
   */
  private final String uri;
  private final LinkStyle linkStyle = SailResources.SAIL_USER_CSS.link();
  /**
   * Key for looking up the template, built from the process task link type's name.
   */
  private static final UriTemplateKey TASK_TEMPLATE = UriTemplateKey.builder(ProcessTaskLinkConstants.QNAME).build();

  /**
   * Constructs an instance of ProcessTaskLinkCreator.
   * @param placeController the current place controller
   * @param store the component store
   * @param uiMgrEventBus the UI management event bus
   * @param model the existing associated component model
   */
  public ProcessTaskLinkCreator(
      PlaceController placeController,
      ComponentStore store,
      UIManagerEventBus uiMgrEventBus,
      ComponentModel<ProcessTaskLinkArchetype, ProcessTaskLink> model) {
    this(placeController, store, uiMgrEventBus, model, new LinkArchetypeImpl(), GWTSystem.get().getUriTemplateProvider());
  }

  @VisibleForTesting
  ProcessTaskLinkCreator(
      PlaceController placeController,
      ComponentStore store,
      UIManagerEventBus uiMgrEventBus,
      ComponentModel<ProcessTaskLinkArchetype, ProcessTaskLink> model,
      ProcessTaskLinkArchetype widget,
      UriTemplateProvider templateProvider) {
    super(store, uiMgrEventBus, model, placeController);
    this.widget = widget;
    // GWT prefixes this id when debug ids are enabled, which gives tests a stable handle on the
    // anchor.
    this.widget.asWidget().ensureDebugId(DEBUG_ID);

    final TaskRef taskRef = processTaskLink().getTask();
    if (taskRef == null) {
      this.uri = null;
    } else {
      // When a task exists, the href is set from this URI, which may be null if no template is
      // found. Without a task, the href is left untouched.
      this.uri = getUriBasedOnCurrentPlace(taskRef, templateProvider);
      this.widget.setHref(uri);
    }
    this.widget.asWidget().addStyleName(linkStyle.sailLinkType());
  }

  /**
   * Kept separate so tests can override it and record window openings instead of opening real
   * windows.
   */
  @VisibleForTesting
  void windowOpen(String uri, String name, String features) {
    WindowOpener.open(uri, name, features);
  }

  private void jumpToProcessTask(ClickEvent event) {
    Place place = TempoDesignerLinks.getPlace(processTaskLink(), placeController);
    if (place != null) {
      // Only a plain left click is routed through the place controller; this handler does not act
      // on other clicks.
      if (Events.isLeftButtonWithoutModifiers(event)) {
        placeController.goTo(place);
      }
    } else if (processTaskLink() != null
        && processTaskLink().getTask() != null
        && uri != null
        && uri.length() > 0) {
      // Fallback when no place applies: a non-empty URI opens in a new blank window. With no task
      // or an empty URI, the click does nothing.
      windowOpen(uri, "_blank", "");
    }
  }

  private ProcessTaskLink processTaskLink() {
    return model.getConfiguration();
  }

  private String getUriBasedOnCurrentPlace(TaskRef task, UriTemplateProvider templateProvider) {
    // ImmutableMap rejects null values, so a task with a null id throws here. For example, id 42
    // expands the template with taskId set to 42.
    Map<String, Object> valueMap = ImmutableMap.<String, Object> of("taskId", task.getId());

    UriTemplate template = templateProvider.getUriTemplate(TASK_TEMPLATE);
    // A missing template yields a null URI rather than an error.
    return template == null ? null : template.expand(valueMap);
  }

  @Override
  public void build0() {
    // Each call to build0 adds a further handler to the same widget.
    widget.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        jumpToProcessTask(event);
      }
    });
    final ProcessTaskLink link = processTaskLink();
    if (null != link) {
      // Only the label is copied here, because the href was already set in the constructor.
      copyProperties(link, widget);
    }
  }

  /**
   * Copies properties from the model to the link widget.
   * @param link the model
   * @param widget the object being populated for display
   */
  private void copyProperties(ProcessTaskLink link, ProcessTaskLinkArchetype widget) {
    widget.setLabel(link.getLabel());
  }

  @Override
  public ProcessTaskLinkArchetype getComponent() {
    return widget;
  }

  @Override
  public String toString() {
    return widget != null ? widget.toString() : null;
  }

  @VisibleForTesting
  String getUri() {
    return uri;
  }
}
