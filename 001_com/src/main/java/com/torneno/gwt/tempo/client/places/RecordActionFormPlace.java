package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

/**
 * A form launched from a record dashboard. It has no facets or view tabs and cannot be rebuilt
 * from a URL token.
 */
public class RecordActionFormPlace extends TempoPlace implements HasForm {
  private final FormUi<?> form;
  private final String title;
  private final TempoPlace previousPlace;
  private final RecordViewPlace parentDashboardPlace;
  public static final String STYLE_NAME = "talsatra-record-form-place";

  /**
   * @param form the form
   * @param previousPlace the place from which we were navigated to the form place
   * @param parentDashboardPlace the record dashboard from which the form was launched
   */
  public RecordActionFormPlace(FormUi<?> form, TempoPlace previousPlace, RecordViewPlace parentDashboardPlace) {
    // With no title, getWindowTitle returns null.
    this(null, form, previousPlace, parentDashboardPlace);
  }

  /**
   * @param title the title
   * @param form the form
   * @param previousPlace the place from which we were navigated to the form place
   * @param parentDashboardPlace The dashboard place from which the form was launched
   */
  public RecordActionFormPlace(String title, FormUi<?> form, TempoPlace previousPlace, RecordViewPlace parentDashboardPlace) {
    this.previousPlace = previousPlace;
    this.title = title;
    this.form = form;
    this.parentDashboardPlace = parentDashboardPlace;
  }

  @Override
  public FormUi<?> getForm() {
    return form;
  }

  @Override
  public ViewTab getFacet() {
    return null;
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return null;
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    // Throws instead of returning a tab, so callers must not ask a record form for a default tab.
    throw new UnsupportedOperationException("Related actions do not use this method");
  }

  @Override
  public TempoPlace create(String facet) {
    return null;
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.RECORDS;
  }

  @Override
  public String getTokenizerKey() {
    // No tokenizer key, even though a Tokenizer with the prefix "recordAction" exists.
    return null;
  }

  @Override
  public TempoPlace create(TempoViewTab tempoFacet) {
    return null;
  }

  @Override
  public String getStyleName() {
    return STYLE_NAME;
  }

  @Override
  public String getWindowTitle() {
    return title;
  }

  @Override
  public Place getPreviousPlace() {
    return previousPlace;
  }

  public RecordViewPlace getRecordDashboardPlace() {
    return parentDashboardPlace;
  }

  @Prefix("recordAction")
  public static class Tokenizer implements PlaceTokenizer<RecordActionFormPlace> {
    public static final String PREFIX = "recordAction";

    @Override
    public RecordActionFormPlace getPlace(String token) {
      // A token never restores this place because form and dashboard state are not encoded in it.
      return null;
    }

    @Override
    public String getToken(RecordActionFormPlace place) {
      // The token is the dashboard URL; a null dashboard place throws NullPointerException here.
      return place.getRecordDashboardPlace().getRecordDashboardUrl();
    }
  }
}
