/*
 * Extends the selection panel so each token's label starts with the item's rendered markup, using
 * one renderer both for the label text and for that markup.
 */
package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.user.client.ui.HTML;
import com.talsatra.gwt.components.archetype.SuggestInputArchetype;

/**
 * A selection panel whose tokens show the item's picture (its rendered markup) before the label.
 */
public class SelectionPanelPersonIconImpl<T> extends SelectionPanelImpl<T> {
  static final String STYLE_ICON = "aui-SelectionPanel-personIcon";

  private final SelectionRenderer<T> renderer;

  public SelectionPanelPersonIconImpl(SuggestInputArchetype.InputMode mode, SelectionRenderer<T> renderer) {
    super(mode, renderer);
    this.renderer = renderer;
  }

  @Override
  protected Selection<T> createSelection(T item) {
    Selection<T> selection = super.createSelection(item);
    HTML icon = new HTML(renderer.renderAsSafeHtml(item));
    icon.setStyleName(STYLE_ICON);
    // The icon's element goes in as the label anchor's first child, ahead of the label text the
    // token has already set.
    selection.getLabel().getElement().insertFirst(icon.getElement());
    return selection;
  }
}
