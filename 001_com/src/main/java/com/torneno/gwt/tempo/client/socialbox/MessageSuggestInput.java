package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.suggest.SelectionPanelImpl;
import com.talsatra.gwt.components.ui.suggest.SelectionRenderer;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.gwt.tempo.client.designer.People;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;

/**
 * People suggest input that forwards key events to its suggest box
 */
@SailSelectionCompatible
public class MessageSuggestInput extends SuggestInput<People> implements KeyDownHandler {
  /**
   * Init.
   *
   * @param inputMode whether the input supports only one or any number of selection options
   * @param renderer defines the selection option's display
   * @param suggestionDisplay displays a List of selected options at a Popup
   * @param selectionPanel displays the selected options in the SuggestInput itself
   */
  public MessageSuggestInput(GroupSuggestOracle oracle, SuggestInputArchetype.InputMode inputMode,
         SelectionRenderer<People> renderer, GroupSuggestionDisplay suggestionDisplay, SelectionPanelImpl<People> selectionPanel) {
    // Without a container style, no extra class is added to the suggest box container.
    this(oracle, inputMode, renderer, suggestionDisplay, selectionPanel, null);
  }

  public MessageSuggestInput(GroupSuggestOracle oracle, SuggestInputArchetype.InputMode inputMode,
          SelectionRenderer<People> renderer, GroupSuggestionDisplay suggestionDisplay, SelectionPanelImpl<People> selectionPanel,
          String suggestBoxContainerStyle) {
    super(oracle, inputMode, renderer, suggestionDisplay, selectionPanel);
    // Always adds "social_box_container", whether or not an extra container style is given.
    addStyleName("social_box_container");
    if (suggestBoxContainerStyle != null) {
      suggestBoxContainer.addStyleName(suggestBoxContainerStyle);
    }
  }

  /**
   * Shows the suggestion list of the suggest box
   */
  @Override
  public void showSuggestionList() {
    suggestBox.showSuggestionList();
  }

  public void onKeyDown(KeyDownEvent event) {
    if (KeyCodes.KEY_BACKSPACE == event.getNativeKeyCode()) {
      // Backspace is not forwarded, so pressing it while on the suggest widget does not delete
      // text or selections in the box.
      return; //Ignore backspace if we are on a suggest widget
    }
    // Key events are forwarded to the text box only while the list is showing, so arrow and Enter
    // keys drive the list instead of the button.
    if (suggestBox.getSuggestionDisplay().isSuggestionListShowing()) {
      suggestBox.getTextBox().fireEvent(event);
    }
  }
}
