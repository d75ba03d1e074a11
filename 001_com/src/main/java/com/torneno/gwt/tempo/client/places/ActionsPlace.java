/*
 * Represents the actions screen, scoped by a view tab facet, and optionally a form being shown
 * along with the place it was opened from. The Tokenizer turns an "actions" token, with or without
 * a "view/" prefix, into a place for the matching tab, or into the shared DEFAULT place when the
 * token is blank. getToken writes back the tab's suffix.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ActionViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

import java.util.HashSet;

public class ActionsPlace extends TempoPlace implements IsFormPlace, HasFacets {
  public static final String CSS_CLASS_NAME = "talsatra-actions";
  private final TempoViewTab tempoFacet;
  protected FormUi form;
  protected String actionName;
  protected Place previousPlace;

  /**
   * Must stay declared before DEFAULT: static fields initialize in order, and DEFAULT's
   * constructor receives this value.
   */
  private static final TempoViewTab DEFAULT_VIEW_TAB = new TempoViewTab(ActionViewTabs.HOME);
  public static final ActionsPlace DEFAULT = new ActionsPlace(DEFAULT_VIEW_TAB);

  private ActionsPlace(ViewTab facet) {
    this(new TempoViewTab(facet));
  }

  protected ActionsPlace(TempoViewTab facet) {
    // A null facet borrows DEFAULT's facet, which must not happen while DEFAULT itself is being
    // built, since DEFAULT is still null then.
    this.tempoFacet = (facet == null) ? DEFAULT.getTempoFacet() : facet;
  }

  public ActionsPlace(String actionName, FormUi form, Place previousPlace) {
    this(DEFAULT_VIEW_TAB);
    this.previousPlace = previousPlace;
    this.actionName = actionName;
    this.form = form;
  }

  @Prefix("actions")
  public static class Tokenizer implements PlaceTokenizer<ActionsPlace> {
    public static final String PREFIX = "actions";

    public static ActionsPlace create(String token) {
      // The token must be non-null; for example "view/x" is reduced to "x" before the suffix
      // lookup.
      if (token.startsWith("view/") ) {
        token = token.substring(5);
      }
      ActionViewTabs f = ActionViewTabs.getViewTabBySuffix(token);
      // Any non-blank token yields a new place, built from whatever the suffix lookup returned.
      if (StringUtils.isNotBlank(token)) {
        return new ActionsPlace(f);
      }
      // Blank tokens return the one shared DEFAULT instance, and every such call resets its ids to
      // filter on to an empty set.
      DEFAULT.setIdsToFilterOn(new HashSet<String>());
      return DEFAULT;
    }

    @Override
    public String getToken(ActionsPlace place) {
      return place.tempoFacet.getFilter().getSuffix();
    }

    @Override
    public ActionsPlace getPlace(String token) {
      return create(token);
    }
  }

  @Override
  public TempoPlace create(String token) {
    return Tokenizer.create(token);
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.ACTIONS;
  }

  @Override
  public ViewTab getFacet() {
    return tempoFacet.getFilter();
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return tempoFacet;
  }

  @Override
  public TempoPlace create(TempoViewTab selectedFilter) {
    return new ActionsPlace(selectedFilter);
  }

  @Override
  public String getWindowTitle() {
    return DEFAULT_TEXT.actions();
  }

  @Override
  public String getTokenizerKey() {
    return Tokenizer.PREFIX;
  }

  @Override
  public boolean isShowingForm() {
    // Only places built through the three-argument constructor carry a form.
    return null != form;
  }

  @Override
  public FormUi getForm() {
    return form;
  }

  public String getActionName() {
    return actionName;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public Place getPreviousPlace() {
    return previousPlace;
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    return DEFAULT_VIEW_TAB;
  }
}
