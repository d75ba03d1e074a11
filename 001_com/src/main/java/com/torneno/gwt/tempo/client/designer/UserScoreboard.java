/*
 * Shows one labelled count as a widget whose markup comes from a UiBinder template.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.shared.ProfileStyle;
import com.talsatra.css.shared.SharedResources;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

public class UserScoreboard
    extends Composite {
  private static ScoreboardUiBinder uiBinder = GWT.create(ScoreboardUiBinder.class);

  /**
   * Provided so the template uses this shared style instance instead of creating its own.
   */
  @UiField(provided = true)
  final ProfileStyle profileStyle = SharedResources.SHARED_CSS.profile();

  @UiField
  protected DivElement label;

  @UiField
  protected AUIAnchor valueElement;

  /**
   * The value is shown as its decimal string. The debug id is built from the label text read back
   * from the element, so a label "Posts" gives "scoreboard-Posts".
   */
  public UserScoreboard(final String labelText, final int value) {
    initWidget(uiBinder.createAndBindUi(this));
    label.setInnerText(labelText);
    valueElement.setText(String.valueOf(value));
    valueElement.ensureDebugId("scoreboard-" + label.getInnerText());
  }

  interface ScoreboardUiBinder
      extends UiBinder<Widget, UserScoreboard> {
  }
}
