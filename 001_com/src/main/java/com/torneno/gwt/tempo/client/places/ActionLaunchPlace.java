/*
 * Represents the screen for launching one action, identified by an opaque id and optionally backed
 * by an action bean or a form. At construction each instance looks past any chain of earlier
 * launch places to find the nearest ActionsPlace. It keeps that place in previousActionPlace, or
 * ActionsPlace.DEFAULT if none is found, and facet lookups delegate to it. The nested Tokenizer
 * maps the opaque id to and from the "actions/item" token, so a place rebuilt from a URL carries
 * only the id.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.torneno.uidesigner.conf.FormUi;
import com.google.common.base.MoreObjects;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

public class ActionLaunchPlace extends ActionsPlace implements IsFormPlace, HasFacets, NoMetaData {
  public static final String CSS_CLASS_NAME = "talsatra-actions";
  /**
   * Never null after construction: either the unwrapped ActionsPlace or ActionsPlace.DEFAULT,
   * which getFacet, getTempoFacet and unwrap rely on.
   */
  private final ActionsPlace previousActionPlace;
  private String opaqueId;
  private Long processModelId;
  private String processModelUuid;
  private String windowTitle;

  private ApplicationActionPresentationBean action;

  public ActionLaunchPlace(ApplicationActionPresentationBean action, Place previousPlace) {
    this(action.getOpaqueId(), action.getProcessModelId(), action.getProcessModelUuid(),
        action.getDisplayLabel(), previousPlace);
    // Set only here; places built from tokens or forms return null from getAction.
    this.action = action;
  }

  public ActionLaunchPlace(String opaqueActionId, Long processModelId, String processModelUuid,
      String windowTitle, Place previousPlace) {
    // Resolves to the protected TempoViewTab constructor, so the facet is taken from
    // ActionsPlace.DEFAULT.
    super(null);
    this.opaqueId = opaqueActionId;
    this.processModelId = processModelId;
    this.processModelUuid = processModelUuid;
    this.windowTitle = windowTitle;

    // skip over any chained action launches to find the underlying actions place
    while (previousPlace instanceof ActionLaunchPlace) {
      previousPlace = ((ActionLaunchPlace) previousPlace).getPreviousPlace();
    }
    if (previousPlace instanceof ActionsPlace) {
      // In this constructor previousPlace stays null when no ActionsPlace is found.
      this.previousPlace = previousActionPlace = (ActionsPlace) previousPlace;
    } else {
      previousActionPlace = ActionsPlace.DEFAULT;
    }
  }

  public ActionLaunchPlace(String opaqueId, String actionName, FormUi form, Place previousPlace) {
    // Here the superclass keeps the raw previousPlace, which is replaced only when the unwrapped
    // place is an ActionsPlace.
    super(actionName, form, previousPlace);
    this.opaqueId = opaqueId;

    while (previousPlace instanceof ActionLaunchPlace) {
      previousPlace = ((ActionLaunchPlace) previousPlace).getPreviousPlace();
    }
    if (previousPlace instanceof ActionsPlace) {
      this.previousPlace = previousActionPlace = (ActionsPlace) previousPlace;
    } else {
      previousActionPlace = ActionsPlace.DEFAULT;
    }
  }

  /**
   * @param previousPlace the place to unwrap
   * @param fallbackPlace the place to fall back to if the unwrapped place is null
   * @return the previousActionPlace of previousPlace if it is an ActionLaunchPlace, otherwise
   *         previousPlace; fallbackPlace if that result is null
   */
  public static Place unwrap(Place previousPlace, TempoPlace fallbackPlace) {
    // previousActionPlace is never null, so the fallback is used only when previousPlace itself is
    // null.
    if (previousPlace instanceof ActionLaunchPlace) {
      previousPlace = ((ActionLaunchPlace) previousPlace).previousActionPlace;
    }
    return previousPlace == null ? fallbackPlace : previousPlace;
  }

  @Prefix("actions/item")
  public static class Tokenizer implements PlaceTokenizer<ActionLaunchPlace> {
    public static final String PREFIX = "actions/item";

    public static ActionLaunchPlace create(String token) {
      // Only the id survives the round trip: model id, title and previous place are null, so the
      // facet falls back to ActionsPlace.DEFAULT.
      return new ActionLaunchPlace(token, null, null, null, null);
    }

    @Override
    public String getToken(ActionLaunchPlace place) {
      return place.opaqueId;
    }

    @Override
    public ActionLaunchPlace getPlace(String token) {
      return create(token);
    }
  }

  @Override
  public TempoPlace create(String token) {
    return Tokenizer.create(token);
  }

  @Override
  public ViewTab getFacet() {
    return previousActionPlace.getFacet();
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return previousActionPlace.getTempoFacet();
  }

  @Override
  public String getTokenizerKey() {
    return Tokenizer.PREFIX;
  }

  @Override
  public boolean hasLeftNav() {
    return false;
  }

  @Override
  public String getWindowTitle() {
    return windowTitle;
  }

  public String getOpaqueActionId() {
    return opaqueId;
  }

  public Long getProcessModelId() {
    return processModelId;
  }

  public ApplicationActionPresentationBean getAction() {
    return action;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(getClass())
        .add("opaqueId", opaqueId)
        .add("form", form)
        .toString();
  }
}
