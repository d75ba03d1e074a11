/*
 * Wraps caller-supplied link widgets in list items and marks one with a selected style. The
 * selection is a 0-based position. A click on a link selects it unless it opens a new window, and
 * setSelection clamps positions past the end to the last link. setLinks rebuilds the items and
 * keeps the current selection styled if it still fits.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SelectableItemListFieldStyle;
import com.talsatra.gwt.components.ui.ListItem;
import com.talsatra.gwt.components.ui.event.Events;
import com.torneno.gwt.ui.components.OrderedListPanel;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * List field used to display a list of selectable links; 
 * renders list items and styles the selected one.
 */
public class SelectableLinkListField extends Composite implements SelectableLinkListFieldArchetype {

  interface Binder extends UiBinder<OrderedListPanel, SelectableLinkListField> {
  }

  /**
   * GWT.create generates the UiBinder implementation for the list template.
   */
  private static final Binder binder = GWT.create(Binder.class);
  @UiField
  OrderedListPanel orderedListPanel;

  /**
   * Provided to UiBinder, so the template uses this exact style instance.
   */
  @UiField(provided = true)
  final SelectableItemListFieldStyle selectableLinkListFieldStyle = SailResources.SAIL_USER_CSS.selectableItemListField();

  private List<ListItem> listItems;
  /**
   * 0-based position of the selected link, or null for none.
   */
  private Integer selection = null;


  @UiConstructor
  public SelectableLinkListField() {
    initWidget(binder.createAndBindUi(this));
    orderedListPanel.ensureDebugId("selectable-link-debug-id");
  }

  /**
   * Each link must also be a Widget, because it is cast to Widget to be wrapped in a ListItem.
   */
  @Override
  public void setLinks(IsWidget[] links) {
    orderedListPanel.clear();
    // Counting starts at 0, so the first link selects position 0.
    int i = 0;
    listItems = new ArrayList<ListItem>(links.length);
    for (IsWidget link : links) {
      // make a new final variable that will be used as the value to be set
      // for each click handler
      final Integer valueToSet = i;
      i++;
      link.asWidget().addHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          // Clicks that open a new window leave the selection unchanged.
          if (!Events.isOpenNewWindowClick(event)) {
            setSelection(valueToSet);
          }
        }
      }, ClickEvent.getType());

      ListItem item = new ListItem((Widget) link);

      orderedListPanel.add(item);
      listItems.add(item);
    }
    // An out-of-range selection is kept but not styled.
    if (selection != null && selection >= 0 && selection < listItems.size()) {
      listItems.get(selection).addStyleName(selectableLinkListFieldStyle.selected());
    }
  }

  @VisibleForTesting
  public List<ListItem> getLinks() {
    return listItems;
  }

  @Override
  public void setSelection(Integer newSelection) {
    // For example, with three links, setSelection(5) styles the last item and stores 2.
    Integer oldSelection = selection;

    if (oldSelection != null && oldSelection >= 0 && oldSelection < listItems.size()) {
      listItems.get(oldSelection).removeStyleName(selectableLinkListFieldStyle.selected());
    }

    // With no links the selection becomes null, whatever was requested.
    if (listItems.size() > 0) {
      if (newSelection >= listItems.size()) {
        newSelection = listItems.size() - 1;
      }
  
      // A negative position is stored but styles no item.
      if (newSelection >= 0) {
        listItems.get(newSelection).addStyleName(selectableLinkListFieldStyle.selected());
      }
      selection = newSelection;
    } else {
      selection = null;
    }
  }

  @VisibleForTesting
  public Integer getSelection() {
    return selection;
  }

}
