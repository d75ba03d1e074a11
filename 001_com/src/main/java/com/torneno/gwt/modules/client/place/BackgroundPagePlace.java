package com.torneno.gwt.modules.client.place;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Place that sends the page back to the named (non-GWT) page, and detaches the module's widget
 * it came from; see BackgroundPagePlaceActivityMapper.
 */
public class BackgroundPagePlace extends Place {

  private final IsWidget sourceWidget;
  private final String page;

  /**
   * sourceWidget may be null; a place rebuilt from history has none.
   */
  public BackgroundPagePlace(IsWidget sourceWidget, String page) {
    this.sourceWidget = sourceWidget;
    this.page = page;
  }

  public String getPage() {
    return page;
  }

  public IsWidget getSourceWidget() {
    return sourceWidget;
  }

  /**
   * The token is the page; a place read back from history has no source widget.
   */
  @Prefix("background")
  public static class Tokenizer implements PlaceTokenizer<BackgroundPagePlace> {
    @Override
    public String getToken(BackgroundPagePlace place) {
      return place.getPage();
    }

    /**
     * The whole token becomes the page, e.g. "background:home" gives page "home". A place read
     * back from history can no longer detach the widget it came from.
     */
    @Override
    public BackgroundPagePlace getPlace(String token) {
      return new BackgroundPagePlace(null, token);
    }
  }
}
