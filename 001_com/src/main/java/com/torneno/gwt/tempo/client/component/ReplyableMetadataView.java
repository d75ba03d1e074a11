/*
 * Adds comment and delete anchors, bound by a subclass's UiBinder template, and exposes them so
 * callers can attach their own handlers.
 */
package com.torneno.gwt.tempo.client.component;

import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;

public abstract class ReplyableMetadataView extends AbstractMetadataView {
  @UiField Anchor comment;
  @UiField Anchor delete;

  public ReplyableMetadataView(RelativeTimeFormatComponent relativeTimeFormatComponent) {
    super(relativeTimeFormatComponent);
  }

  public Anchor getComment() {
    return comment;
  }

  public Anchor getDelete() {
    return delete;
  }
}
