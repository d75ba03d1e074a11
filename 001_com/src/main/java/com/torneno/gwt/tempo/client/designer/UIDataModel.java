/*
 * Holds the current values of named form parameters and coordinates reads that happen while those
 * values are being changed. registerParameter adds a parameter with a null value. getValueSetter
 * marks parameters as being updated and hands out a one-shot UIModelParamValueSetter. Any
 * getValues call that needs a marked parameter is parked in a ValueCallbackManager until the
 * setter's set or keepCurrent ends the update cycle. Links, collapsed section ids and the DOM
 * element to component id map are also kept here, and reset clears all of this state except the
 * value change handlers.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.LinkLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.google.gwt.dom.client.Element;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.logging.Logger;

public class UIDataModel {

  private static final Logger LOG = Logger.getLogger(UIDataModel.class.getName());

  /**
   * Keys are exactly the registered parameters. A value stays null until a setter writes it, and
   * registering the same parameter again keeps the stored value.
   */
  private final Map<Parameter, Object> parameters = new HashMap<Parameter, Object>();

  /**
   * One parameter may back several component models. HashMultimap stores a repeated parameter and
   * model pair only once.
   */
  private final Multimap<Parameter, ComponentModelImpl<?, ?>> componentModels = HashMultimap.create();

  /** Used to identify parameters that are currently being updated and thus their values should NOT be used  */
  private final Set<Parameter> paramsBeingUpdated = new HashSet<Parameter>();

  /** For each parameter contains a queue of {@link ValueCallbackManager} that needs to be triggered once the value is updated */
  private final Map<Parameter, Queue<ValueCallbackManager>> valueCallbackManagers = new HashMap<Parameter, Queue<ValueCallbackManager>>();
  /** Handlers notified when parameter values are set with value change events enabled */
  private final List<ValueChangeHandler> valueChangeHandlers = Lists.newLinkedList();
  /**
   * Owned list; setLinks copies entries into it rather than keeping the caller's list.
   */
  private final List<LinkLike> links;
  private final Map<Element, String> domElementToComponentId = Maps.newHashMap();

  private final SAILBlockingUIHandler blockingUIHandler;
  private final Set<String> collapsedSections;

  /**
   * Clears the parameters, component models, pending callbacks, links, DOM element mapping and collapsed sections.
   */
  void reset() {
    componentModels.clear();
    parameters.clear();
    paramsBeingUpdated.clear();
    valueCallbackManagers.clear();
    links.clear();
    domElementToComponentId.clear();
    collapsedSections.clear();
  }

  public UIDataModel (SAILBlockingUIHandler blockingUIHandler) {
    this.links = Lists.newArrayList();
    this.blockingUIHandler = blockingUIHandler;
    this.collapsedSections = new HashSet<String>();
  }

  /**
   * Returns the first link whose rel matches; a null rel or no match gives null.
   */
  public LinkLike getLink(String rel) {
    if (rel == null) {
      return null;
    }

    for (LinkLike link : links) {
      if (rel.equals(link.getRel())) {
        return link;
      }
    }

    return null;
  }

  /**
   * A null argument just empties the current links.
   */
  public void setLinks(List<? extends LinkLike> links){
    this.links.clear();
    if (links != null) {
      this.links.addAll(links);
    }
  }

  public void registerParameter(Parameter param, ComponentModelImpl<?, ?> model) {
    Preconditions.checkNotNull(param);
    Preconditions.checkNotNull(model);
    componentModels.put(param, model);
    boolean exists = parameters.containsKey(param);
    LOG.fine("Register parameter with name "+param.getName()+", exists? "+exists);
    if (!exists) {
      parameters.put(param, null);
    }
  }

  /**
   * Deterministic: the same component id always yields the same internal name.
   */
  String createInternalParameterName(String componentId) {
    String paramName = "Talsatra_Internal_Parameter_" + componentId;
    LOG.fine("Generated internal parameter name " + paramName);
    return paramName;
  }
  
  /**
   * When no needed parameter is mid-update, the callback runs at once with the stored values; an
   * empty set gives an empty map right away. Otherwise one manager is shared across the queues of
   * every missing parameter. Example: needing {A,B,C} while A and B are updating gives available
   * {C} and missing {A,B}; the callback fires after both A's and B's cycles end.
   */
  public void getValues(Set<Parameter> parametersNeeded, ValueCallback callback) {
    if (Collections.disjoint(paramsBeingUpdated, parametersNeeded)) {
      Map<Parameter, Object> values = new HashMap<Parameter, Object>();
      for (Parameter param : parametersNeeded) {
        values.put(param, parameters.get(param));
      }
      callback.onValuesReady(values);
    } else {
      Map<Parameter, Object> availableValues = new HashMap<Parameter, Object>();
      for (Parameter availableParam : Sets.difference(parametersNeeded, paramsBeingUpdated)) {
        availableValues.put(availableParam, parameters.get(availableParam));
      }
      Set<Parameter> missingParameters = Sets.intersection(paramsBeingUpdated, parametersNeeded);
      // The manager copies the intersection view, so later changes to paramsBeingUpdated don't
      // alter what it waits for.
      ValueCallbackManager waitingMngr = new ValueCallbackManager(callback, missingParameters, availableValues);
      for (Parameter param : missingParameters) {
        queueValueCallbackManager(param, waitingMngr);
      }
    }
  }

  private void queueValueCallbackManager(Parameter parameter, ValueCallbackManager manager) {
    if (valueCallbackManagers.containsKey(parameter)) {
      valueCallbackManagers.get(parameter).add(manager);
    } else {
      Queue<ValueCallbackManager> queue = new LinkedList<ValueCallbackManager>();
      queue.add(manager);
      valueCallbackManagers.put(parameter, queue);
    }
  }

  /**
   * Finds the stored key equal to a Parameter built from the name alone, so the returned instance
   * is the registered one.
   */
  public Parameter getParameter(String name) {
    List<Parameter> params = new LinkedList<Parameter>(parameters.keySet());
    int idx = params.indexOf(new Parameter(name));
    if (idx == -1) {
      return null;
    } else {
      return params.get(idx);
    }
  }

  public Set<ComponentModelImpl<?, ?>> getComponentModels(Parameter parameter) {
    // HashMultimap.get returns a live view, so later registrations for this parameter show up in
    // the returned set.
    return ((HashMultimap<Parameter, ComponentModelImpl<?, ?>>) componentModels).get(parameter);
  }

  public Set<Parameter> getParameters() {
    return Collections.unmodifiableSet(parameters.keySet());
  }

  public boolean isSectionCollapsed(String componentID) {
    return collapsedSections.contains(componentID);
  }

  public void addCollapsedSection(String componentID) {
    collapsedSections.add(componentID);
  }

  public void removeCollapsedSection(String componentID) {
    collapsedSections.remove(componentID);
  }

  /**
   * Returns the internal mutable set, not a copy.
   */
  public Set<String> getCollapsedSections() {
    return collapsedSections;
  }

  public static interface ValueCallback {
    public void onValuesReady(Map<Parameter, Object> values);
  }

  public static interface ValueChangeHandler {
    public void onValueChange(String componentId, Object value, Parameter... parameters);
  }
  
  /**
   * Each parameter must already be registered, otherwise IllegalArgumentException. The parameters
   * are marked as being updated before the setter is built, so later getValues calls for them wait
   * until the setter completes.
   */
  public ParameterValueSetter getValueSetter(String componentId, Parameter... parameters) {
    for (Parameter parameter : parameters) {
      Preconditions.checkArgument(this.parameters.containsKey(parameter), "Unrecognized parameter: "+parameter);
      paramsBeingUpdated.add(parameter);
    }
    return blockingUIHandler.getParameterValueSetter(new UIModelParamValueSetter(componentId, parameters));
  }
  
  public void addValueChangeHandler(ValueChangeHandler handler) {
    valueChangeHandlers.add(handler);
  }
  
  public void removeValueChangeHandler(ValueChangeHandler handler) {
    valueChangeHandlers.remove(handler);
  }

  private void triggerValueChange(String componentId, Object value, Parameter... parameters) {
    for (ValueChangeHandler handler : valueChangeHandlers) {
      handler.onValueChange(componentId, value, parameters);
    }
  }

  /**
   * Returns the live internal map; callers fill it directly.
   */
  public Map<Element, String> getDomElementToComponentId() {
    return domElementToComponentId;
  }

  /**
   * Single-use writer for one group of parameters. The updated flag makes any second set or
   * keepCurrent fail with IllegalStateException.
   */
  protected class UIModelParamValueSetter implements ParameterValueSetter {

    private final Parameter[] params;

    private final String componentId;

    private boolean updated;
    
    @Override
    public String toString() {
      return "UIModelParamValueSetter [id=" + componentId + ", updated=" + updated + "]";
    }

    public UIModelParamValueSetter(String componentId, Parameter... parameters) {
      this.componentId = Preconditions.checkNotNull(componentId);
      this.params = Preconditions.checkNotNull(parameters);
      Preconditions.checkArgument(parameters.length > 0, "Must provide at least one parameter");
    }

    @Override
    public void set(Object value) {
      set(value, false);
    }
    
    @Override
    public void set(Object newValue, boolean fireEvents) {
      // Every parameter in the group must currently hold the same value as params[0], compared by
      // identity or by areBothNullOrEmpty, before the new value is written.
      Preconditions.checkState(!updated, "The value has being already set through this value setter.");

      Object currentValue = parameters.get(params[0]);
      for (Parameter param : params) {
        Preconditions.checkArgument(currentValue == parameters.get(param) || areBothNullOrEmpty(currentValue, parameters.get(param)),
                "Parameters on the same group cannot be assigned different values");
        parameters.put(param, newValue);
      }
      endUpdateCycle(newValue, fireEvents);
    }
    
    /**
     * Tests whether two values both represent no value.
     *
     * @return true if one value is null and the other is null, a {@link TypedValue} whose instance type is
     *         Null, or an empty string; false otherwise.
     */
    private boolean areBothNullOrEmpty(Object o1, Object o2) {
      //Handle null or TypedValues with null instance.
      if (o1 == null) {
        if (o2 instanceof TypedValue) {
          return ((TypedValue)o2).getInstanceType() == TalsatraTypeLong.NULL;
        }
      } else if (o2 == null) {
        if (o1 instanceof TypedValue) {
          return ((TypedValue)o1).getInstanceType() == TalsatraTypeLong.NULL;
        }
      }
      
      if ((o1 != null && o2 != null) || !"".equals(o1) && !"".equals(o2)) {
        return false;
      }

      return true;
    }

    @Override
    public void keepCurrent() {
      Preconditions.checkState(!updated, "The value has being already set through this value setter.");

      Object currentValue = parameters.get(params[0]);
      endUpdateCycle(currentValue, false);
    }
    
    /**
     * Drains each parameter's queue before unmarking it, so every parked getValues receives this
     * value. Handlers run only when fireValueChange is true.
     */
    private void endUpdateCycle(Object value, boolean fireValueChange) {
      updated = true;
      for (Parameter param : params) {
        if (valueCallbackManagers.containsKey(param)) {
          Queue<ValueCallbackManager> mngrQueue = valueCallbackManagers.get(param);
          while (!mngrQueue.isEmpty()) {
            mngrQueue.poll().setMissingValue(param, value);
          }
        }
        paramsBeingUpdated.remove(param);
      }
      if (fireValueChange) {
        triggerValueChange(componentId, value, params);
      }
    }
  }

  /**
   * Collects values for a single getValues call whose parameters were mid-update, and calls back
   * once every missing value has arrived.
   */
  protected static class ValueCallbackManager {

    private final Set<Parameter> missingParameters;
    private final ValueCallback callback;
    private final Map<Parameter, Object> values;

    public ValueCallbackManager(ValueCallback callback, Set<Parameter> missingParameters, Map<Parameter, Object> availableValues) {
      this.callback = callback;
      this.missingParameters = Sets.newHashSet(missingParameters);
      this.values = Maps.newHashMap(availableValues);
    }

    /**
     * Parameters not in the missing set are ignored, so a repeated or unrelated notification
     * cannot fire the callback again.
     */
    public void setMissingValue(Parameter parameter, Object value) {
      if (missingParameters.contains(parameter)) {
        values.put(parameter, value);
        missingParameters.remove(parameter);
        if (missingParameters.isEmpty()) {
          callback.onValuesReady(values);
        }
      }
    }

  }

}
