/*
 * Comment metadata view that passes its relative-time component to the superclass and then binds
 * its UiBinder template as its widget, adding no handlers or fields of its own.
 */
package com.torneno.gwt.tempo.client.component;

import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * Metadata of a comment: its relative date.
 */
public class CommentMetadataView extends AbstractMetadataView {

  interface CommentMetadataViewUiBinder extends UiBinder<Widget, CommentMetadataView> {
  }

  /**
   * One binder, made by GWT.create, is shared by every comment view.
   */
  private static CommentMetadataViewUiBinder uiBinder = GWT.create(CommentMetadataViewUiBinder.class);

  @Inject
  public CommentMetadataView(RelativeTimeFormatComponent relativeTimeFormatComponent) {
    super(relativeTimeFormatComponent);
    initWidget(uiBinder.createAndBindUi(this));
  }
}
