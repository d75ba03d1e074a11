/*
 * A suggestion display whose popup panel carries the social box marker class.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.ui.suggest.TypedSuggestBox;

public class SocialBoxSuggestionDisplay extends TypedSuggestBox.DecoratedSuggestionDisplay {
  public SocialBoxSuggestionDisplay() {
    getPopupPanel().addStyleName(SocialBoxStyle.SOCIAL_BOX_MARKER_CLASS);
  }
}
