/*
 * Extends the replyable metadata view with a close anchor whose visibility and click handlers are
 * controlled by callers. The relative-time component is handed to the superclass before the
 * template is bound.
 */
package com.torneno.gwt.tempo.client.component;

import com.talsatra.gwt.components.ui.AUIAnchor;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

public class SocialTaskMetadataView extends ReplyableMetadataView {

  interface SocialTaskMetadataViewUiBinder extends UiBinder<Widget, SocialTaskMetadataView> {
  }

  @UiField AUIAnchor close;

  private static SocialTaskMetadataViewUiBinder uiBinder = GWT.create(SocialTaskMetadataViewUiBinder.class);
  
  @Inject
  public SocialTaskMetadataView(RelativeTimeFormatComponent relativeTimeFormatComponent) {
    super(relativeTimeFormatComponent);
    // The close, comment and delete fields stay null until this binding runs.
    initWidget(uiBinder.createAndBindUi(this));
  }
  
  public void setCloseAnchorVisibility(boolean isVisible) {
    close.setVisible(isVisible);
  }

  /**
   * Attaches only to the close anchor and drops the registration, so a handler added here cannot
   * be removed through this method.
   */
  public void addClickHandler(ClickHandler clickHandler) {
    close.addClickHandler(clickHandler);
  }
}
