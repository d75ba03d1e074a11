/*
 * Abstract base for the client's navigable places. It adds to GWT's Place the state a navigation
 * carries with it: an optional set of ids to filter on, whether the change came from the React
 * actions list, and a label for its source. It declares the hooks each concrete place must supply
 * for menu highlighting, tokenizer lookup, styling, window title and rebuilding itself for another
 * facet or view tab. Localized titles come from the shared Text messages.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.Place;

import java.util.Set;

/**
 * Represents a place in the Tempo client application.
 */
public abstract class TempoPlace extends Place implements HasFacets, HasLeftNav {

  private Set<String> idsToFilterOn;
  private boolean fromReactActionsList;
  private String sourceOfPlaceChange;

  public void setIdsToFilterOn(Set<String> ids) {
    idsToFilterOn = ids;
  }

  public Set<String> getIdsToFilterOn() {
    return idsToFilterOn;
  }

  public abstract TempoPlace create(String facet);

  public abstract Constants.MenuItem getMenuItem();

  public abstract String getTokenizerKey();


  public abstract TempoPlace create(TempoViewTab tempoFacet);

  public abstract String getStyleName();

  public boolean isFeedView() {
    return false;
  }

  public String getSourceOfPlaceChange() {
    // A null source maps to the empty string, so callers can compare or display the result without
    // a null check.
    return sourceOfPlaceChange == null ? "" : sourceOfPlaceChange;
  }

  public void setSourceOfPlaceChange(String sourceOfPlaceChange) {
    this.sourceOfPlaceChange = sourceOfPlaceChange;
  }

  public abstract String getWindowTitle();

  @Override
  public boolean hasLeftNav() {
    return true;
  }

  public abstract TempoViewTab getDefaultViewTab();

  public void setFromReactActionsList(boolean fromReactActionsList) {
    this.fromReactActionsList = fromReactActionsList;
  }

  public boolean isFromReactActionsList() {
    return this.fromReactActionsList;
  }


  /**
   * GWT.create binds the Messages interface to a generated implementation. Each DefaultMessage is
   * the text used when no translation is supplied, and subclasses take their window titles from
   * here.
   */
  protected static final Text DEFAULT_TEXT = GWT.create(Text.class);

  public interface Text extends Messages {
    @DefaultMessage("Actions")
    String actions();

    @DefaultMessage("News")
    String news();

    @DefaultMessage("Records")
    String records();

    @DefaultMessage("Tasks")
    String tasks();

    @DefaultMessage("Reports")
    String reports();

    @DefaultMessage("Settings")
    String settings();

    @DefaultMessage("My Profile")
    String myProfile();
  }
}
