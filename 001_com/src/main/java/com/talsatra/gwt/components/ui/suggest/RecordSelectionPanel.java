/*
 * Configures the generic selection panel for record tags: multi-item mode with repeats allowed, no
 * remove "x", labels from the record name, and click and hover handlers that forward to each item.
 * createSelection adds the record's link and tells the item which token shows it, so the item's
 * hover actions can refer back to that token.
 */
package com.talsatra.gwt.components.ui.suggest;

import com.google.common.base.Function;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.talsatra.gwt.components.archetype.SuggestInputArchetype;

/**
 * The record tags of an entry: each record's name links to it; a plain click runs the record's
 * click action, hovering runs its hover actions. Tags cannot be removed here.
 */
public class RecordSelectionPanel extends SelectionPanelImpl<RecordPickerItem> {
  public RecordSelectionPanel() {
    super(new SelectionPanelBuilder<RecordPickerItem>()
        .mode(SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION)
        .toLabel(new Function<RecordPickerItem, String>() {
          @Override
          public String apply(RecordPickerItem item) {
            return item.getRecordName();
          }
        })
        .showXs(false)
        .toClickHandler(new Function<Selection<RecordPickerItem>, ClickHandler>() {
          @Override
          public ClickHandler apply(final Selection<RecordPickerItem> selection) {
            return new ClickHandler() {
              @Override
              public void onClick(ClickEvent event) {
                // A click that the event helper classes as opening a new window is left alone, so
                // the browser follows the anchor's href. Any other click cancels the navigation
                // and runs the item's own click action instead.
                if (!com.talsatra.gwt.components.ui.event.Events.isOpenNewWindowClick(event)) {
                  event.preventDefault();
                  selection.getValue().onClick();
                }
              }
            };
          }
        })
        .toMouseOverHandler(new Function<Selection<RecordPickerItem>, MouseOverHandler>() {
          @Override
          public MouseOverHandler apply(final Selection<RecordPickerItem> selection) {
            return new MouseOverHandler() {
              @Override
              public void onMouseOver(MouseOverEvent event) {
                // The token itself is passed so the item's hover handler knows which tag the
                // pointer is over.
                selection.getValue().onMouseOver(selection);
              }
            };
          }
        })
        .toMouseOutHandler(new Function<Selection<RecordPickerItem>, MouseOutHandler>() {
          @Override
          public MouseOutHandler apply(final Selection<RecordPickerItem> selection) {
            return new MouseOutHandler() {
              @Override
              public void onMouseOut(MouseOutEvent event) {
                selection.getValue().onMouseOut();
              }
            };
          }
        }));
  }

  @Override
  protected Selection<RecordPickerItem> createSelection(RecordPickerItem item) {
    Selection<RecordPickerItem> selection = super.createSelection(item);
    if (item.getHref() != null) {
      selection.setHref(item.getHref().asString());
    }
    // Each new token replaces the item's earlier container. Because setValue rebuilds every token,
    // an item points at its newest token, which is the last one when the same item appears twice.
    item.setTooltipContainer(selection);
    return selection;
  }
}
