/*
 * Shows a list of text choices as anchors in an ordered list, with the selected item marked by a
 * style. The value is the 1-based position of the selected choice, or null. setChoices rebuilds
 * the items and must run before a non-null value is set, because setValue and clearValue style
 * items by position. Clicking an anchor sets the value and fires a change event. Focus and tab
 * index go through GWT's FocusImpl, and registerFocusableElements hands the anchors to a focus
 * service.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SelectableItemListFieldStyle;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.CompositeHasRestorableFocusHandler;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.dui.SimpleFocusHandler;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.ListItem;
import com.torneno.gwt.ui.components.OrderedListPanel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.user.client.ui.impl.FocusImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * List field used to display a list of selectable items.
 */
@SailSelectionCompatible(documentation="This component is not exposed to designers")
public class SelectableItemListField extends Composite implements
    SelectableItemListFieldArchetype{
  
  /**
   * GWT.create generates the UiBinder implementation that builds the OrderedListPanel from the
   * template.
   */
  private static final Binder binder = GWT.create(Binder.class);
  @UiField OrderedListPanel orderedListPanel;
  
  /**
   * provided=true means UiBinder uses this instance, so the template and the code share one style
   * object.
   */
  @UiField(provided=true) final SelectableItemListFieldStyle selectableItemListFieldStyle = 
      SailResources.SAIL_USER_CSS.selectableItemListField() ;

  /**
   * Indexed by value - 1; null until setChoices first runs.
   */
  private List<ListItem> listItems;
  private List<AUIAnchor> listAnchors;
  
  
  @UiConstructor public SelectableItemListField() {
    initWidget(binder.createAndBindUi(this));
    orderedListPanel.ensureDebugId(SELECTABLE_ITEM_DEBUG_ID);
  }
  
  /**
   * 1-based selected position, or null when nothing is selected.
   */
  private Integer value = null;
   
  /**
   * The list is rebuilt from scratch, and the current value survives the rebuild if it is still
   * within the new choices; otherwise it is cleared. For example, a
   * value of 2 re-styles listItems.get(1).
   */
  @Override
  public void setChoices(List<String> withChoices){
    orderedListPanel.clear();
    // Counting starts at 1, so the first choice's anchor sets value 1.
    int i = 1;
    listItems = new ArrayList<ListItem>(withChoices.size());
    listAnchors = new ArrayList<AUIAnchor>(withChoices.size());
    for (String choice : withChoices) {
      final AUIAnchor anchor = new AUIAnchor();
      anchor.setText(choice);
      // make a new final variable that will be used as the value to be set
      // for each click handler
      final Integer valueToSet = i;
      // A click fires a ValueChangeEvent, unlike setValue(Integer), which is silent.
      anchor.addClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          setValue(valueToSet, true);
        }});
      
      listAnchors.add(anchor);
      
      i += 1;
      ListItem item = new ListItem(anchor);
    
      orderedListPanel.add(item);
      listItems.add(item);
    }
    // For example, value 4 with three new choices becomes null and no item is styled.
    if (value != null && value > listItems.size()){
      value = null;
    }
    if (value != null){
      listItems.get(value - 1).addStyleName(selectableItemListFieldStyle.selected());
    }
  }

  @Override
  public Integer getValue() {
    return value;
  }

  @Override
  public void setValue(Integer value) {
    setValue(value, false);
  }

  /**
   * The value must be null or between 1 and the number of choices, since it is used as index value
   * - 1.
   */
  @Override
  public void setValue(Integer value, boolean fireEvents) {
    Integer oldValue = this.value;
    this.value = value;

    // The old style is removed before the new one is added, so setting the same value again leaves
    // exactly one styled item.
    if (oldValue != null){
      listItems.get(oldValue - 1).removeStyleName(selectableItemListFieldStyle.selected());
    }
    
    if (value != null){
      listItems.get(value - 1).addStyleName(selectableItemListFieldStyle.selected());
    }

    if (fireEvents){
      // The event carries the new value, which may be null.
      ValueChangeEvent.fire(this, value);
    }
  }

  @Override
  public void clearValue() {
    Integer oldValue = value;
    if (oldValue != null){
      listItems.get(oldValue - 1).removeStyleName(selectableItemListFieldStyle.selected());
      value = null;
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(
      ValueChangeHandler<Integer> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }
  
  interface Binder extends UiBinder<OrderedListPanel, SelectableItemListField> {
  }
  
  /**
   * One shared FocusImpl drives tab index and focus for the root element.
   */
  private static final FocusImpl impl = FocusImpl.getFocusImplForWidget();
  
  @Override
  public int getTabIndex() {
    return impl.getTabIndex(getElement());
  }

  @Override
  public void setAccessKey(char key) {
    // The key is written to the element's accessKey property as a one-character string.
    DOM.setElementProperty(getElement(), "accessKey", "" + key);
  }

  @Override
  public void setFocus(boolean focused) {
    if (focused) {
      impl.focus(getElement());
    } else {
      impl.blur(getElement());
    }
  }

  @Override
  public void setTabIndex(int index) {
    impl.setTabIndex(getElement(), index);
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    // Each anchor gets its own focus handler, grouped as one composite entry; this needs
    // setChoices to have built listAnchors first.
    List<HasRestorableFocus> focusHandlers = new ArrayList<>();
    for (AUIAnchor anchor : listAnchors) {
      focusHandlers.add(new SimpleFocusHandler(anchor));
    }
    CompositeHasRestorableFocusHandler compositeHasRestorableFocusHandler = new CompositeHasRestorableFocusHandler();
    compositeHasRestorableFocusHandler.addAll(focusHandlers);
    focusService.add(compositeHasRestorableFocusHandler);
  }

  @Override
  public void useAdminConsoleItemListStyle() {
    // Adds the admin-console class to the list panel, on top of its existing classes.
    orderedListPanel.addStyleName(selectableItemListFieldStyle.admin_console_item_list());
  }
}
