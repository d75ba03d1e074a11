/*
 * Models the detail page of one report, identified only by its URL stub. The stub serves directly
 * as the history token and as the basis of equality and hashing. The place reports the Reports
 * menu item, a fixed style name and no left navigation. It has no view tab, so getFacet returns
 * null, while getTempoFacet, getDefaultViewTab and both create methods throw
 * UnsupportedOperationException.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants.MenuItem;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

public class ReportsDetailPlace extends TempoPlace {
  private static final String KEY = "reports/view";
  public static final String STYLE_NAME = "talsatra-report-details";
  private final String urlStub;

  public ReportsDetailPlace(String urlStub) {
    this.urlStub = urlStub;
  }

  @Override
  public MenuItem getMenuItem() {
    return MenuItem.REPORTS;
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public String getStyleName() {
    return STYLE_NAME;
  }

  @Override
  public String getWindowTitle() {
    return DEFAULT_TEXT.reports();
  }

  @Override
  public boolean hasLeftNav() {
    return false;
  }

  public String getUrlStub() {
    return urlStub;
  }

  @Prefix("reports/view")
  public static class Tokenizer implements PlaceTokenizer<ReportsDetailPlace> {
    public static final String PREFIX = "reports/view";

    @Override
    public ReportsDetailPlace getPlace(String urlStub) {
      return new ReportsDetailPlace(urlStub);
    }

    @Override
    public String getToken(ReportsDetailPlace place) {
      // Returns the stub unchanged, so getPlace on this token rebuilds an equal place.
      return place.getUrlStub();
    }
  }

  /**
   * Created by GWT deferred binding; it supplies the window title text.
   */
  protected static final Text DEFAULT_TEXT = GWT.create(Text.class);

  @Override
  public ViewTab getFacet() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    // Equal only to another report detail place with an equal URL stub; the other place's stub is
    // the receiver of equals.
    if (o instanceof ReportsDetailPlace) {
      return ((ReportsDetailPlace) o).getUrlStub().equals(urlStub);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return urlStub.hashCode();
  }

  /**
   * This place has no view tab wrapper, so callers must not ask it for one.
   */
  @Override
  public TempoViewTab getTempoFacet() {
    throw new UnsupportedOperationException("Reports details do not use this method");
  }

  @Override
  public TempoPlace create(String facet) {
    throw new UnsupportedOperationException("Reports details do not use this method");
  }

  @Override
  public TempoPlace create(TempoViewTab tempoFacet) {
    throw new UnsupportedOperationException("Reports details do not use this method");
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    throw new UnsupportedOperationException("Reports details do not use this method");
  }
}
