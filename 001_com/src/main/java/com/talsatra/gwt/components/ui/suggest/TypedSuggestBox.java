package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.user.client.ui.SuggestBox;
import com.google.gwt.user.client.ui.SuggestOracle;
import com.google.gwt.user.client.ui.TextBox;

/**
 * The text box of a suggest input, asking a {@link SuggestInput.TypedSuggestOracle}.
 */
public class TypedSuggestBox extends SuggestBox {
  /** The suggestion list popup, styled as the toolkit's. */
  public static class DecoratedSuggestionDisplay extends SuggestBox.DefaultSuggestionDisplay {
    static final String STYLE = "aui-SuggestionPopup";
    static final String STYLE_SCROLL = "aui-SuggestionPopup-scroll";

    public DecoratedSuggestionDisplay() {
      super();
      // addStyleName keeps GWT's own popup styles, so the toolkit style adds to them.
      getPopupPanel().addStyleName(STYLE);
    }

    /** Makes a long list scroll instead of growing. */
    void setAutoVerticalScroll(boolean scroll) {
      // Only the scroll style is toggled; the base style set in the constructor stays.
      getPopupPanel().setStyleName(STYLE_SCROLL, scroll);
    }
  }

  public TypedSuggestBox(SuggestOracle oracle, SuggestionDisplay display) {
    // The value box is always a plain TextBox; SuggestInput.getInnerTextBox casts on that basis.
    super(oracle, new TextBox(), display);
  }
}
