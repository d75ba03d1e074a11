/*
 * Configures a labelled video field from a VideoField configuration. Nothing happens at build
 * time. Each rebuild copies the label, label position, instructions and help tooltip onto the
 * field, and rebuilds its video widgets from the configured video entries.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.VideoFieldArchetype;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.VideoField;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

public class VideoFieldCreator extends ComponentCreator<VideoFieldArchetype, VideoField> {
  private final VideoFieldArchetype component;
  private final VideoField config;

  public VideoFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<VideoFieldArchetype, VideoField> model) {
    // The default widget takes its label position from the configuration. The protected
    // constructor lets tests inject a field instead.
    this(store, eventBus, model, createWidget(model));
  }

  @VisibleForTesting
  protected VideoFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<VideoFieldArchetype, VideoField> model, VideoFieldArchetype videoField) {
    super(store, eventBus, model);
    this.component = videoField;
    this.config = model.getConfiguration();
  }

  @Override
  public void build0() {}

  @Override
  public void rebuild0(boolean preserveValue) {
    component.setLabel(config.getLabel());
    component.setLabelPosition(GwtComponents.labelPosition(config));
    component.setInstructions(config.getInstructions());
    component.setHelpTooltip(config.getHelpTooltip());
    addVideos();
  }

  private void addVideos() {
    List<Object> videos = config.getVideos();
    // Every entry must be a Component, because toArray into a Component array throws
    // ArrayStoreException otherwise. JsonComponents then turns the entries into widgets, with
    // VideoField as context.
    Component[] videoArray = videos.toArray(new Component[videos.size()]);
    Widget[] jsonWidgets = JsonComponents.widgets(videoArray, VideoField.class, store);
    component.setVideos(jsonWidgets);
  }

  @Override
  public VideoFieldArchetype getComponent() {
    return component;
  }

  private static VideoFieldArchetype createWidget(ComponentModel<VideoFieldArchetype, VideoField> model) {
    return new com.torneno.gwt.ui.aui.components.VideoField(GwtComponents.labelPosition(model.getConfiguration()));
  }

}
