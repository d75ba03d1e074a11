/*
 * Puts a flow panel of video widgets inside a labelled field layout that uses the simple layout
 * type and places instructions at the bottom. setVideos replaces the panel's children, and help
 * tooltips go straight to the layout.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.FieldLayoutComponentImpl;

/**
 * A labelled field showing videos one after the other.
 */
public class VideoField extends FieldLayoutComponentImpl implements VideoFieldArchetype {
  private final FlowPanel videos = new FlowPanel();

  public VideoField(FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    // The inherited layout, built for the given label position, wraps the videos panel and becomes
    // this composite's own widget.
    fieldLayout.setWidget(videos);
    initWidget(fieldLayout);
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  /** Shows these videos in place of the ones shown. */
  @Override
  public void setVideos(Widget[] videoWidgets) {
    // Clearing first makes each call show exactly the given array, so an empty array leaves the
    // field with no videos.
    videos.clear();
    for (Widget video : videoWidgets) {
      videos.add(video);
    }
  }

  @Override
  public void setHelpTooltip(String text) {
    fieldLayout.setHelpTooltip(text);
  }

  @Override
  public void removeHelpTooltip() {
    fieldLayout.removeHelpTooltip();
  }
}
