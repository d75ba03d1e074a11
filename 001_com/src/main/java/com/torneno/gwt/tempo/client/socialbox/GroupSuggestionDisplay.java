/*
 * Suggestion popup for picking participants that can show a full default list on demand and keeps
 * the keyboard selection scrolled into view. A click on the anchor widget, or Enter pressed while
 * the list is hidden, switches the oracle to its default response, anchors the popup to that
 * widget and asks the input to show suggestions, which then arrive through showSuggestions.
 * hideSuggestions undoes each of those steps. The blur and focus handlers share the hideOnFocus
 * flag across deferred commands, so focus moving from the button to the input closes the list.
 * setWidgets and setInput must be called before the first click or Enter.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.tempo.client.designer.PeopleSuggestOracle;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.impl.SchedulerImpl;
import com.google.gwt.dom.client.Document;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.SuggestBox;
import com.google.gwt.user.client.ui.SuggestOracle;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collection;
import java.util.Iterator;

class GroupSuggestionDisplay extends SocialBoxSuggestionDisplay implements KeyDownHandler, ClickHandler, FocusHandler, BlurHandler, HasKeyDownHandlers, HasEnabled {
  private static final Scheduler SCHEDULER = new SchedulerImpl();
  /**
   * Above this many suggestions in the default list, showSuggestions adds the scroll panel style.
   */
  private static final int MAX_VISIBLE_SUGGESTIONS = 6;
  /**
   * Set by onBlur and cleared by a deferred command, so it stays true only until the current event
   * handling has finished.
   */
  private boolean hideOnFocus;
  private ScrollPanel scrollPanel;
  private FocusPanel focusPanel;
  /**
   * Last collection passed to showSuggestions; ensureSelectionVisibility walks it to find the
   * index of the selected row.
   */
  private Collection<? extends SuggestOracle.Suggestion> suggestions;

  private Widget relativeToThisWidget;
  private Widget widgetToFocusAfterSelection;
  private final GroupSuggestOracle oracle;
  private MessageSuggestInput input;
  private boolean enabled = true;

  public GroupSuggestionDisplay(GroupSuggestOracle oracle) {
    this(oracle, "social_box_container");
  }

  public GroupSuggestionDisplay(GroupSuggestOracle oracle, String styleName) {
    this.oracle = oracle;

    // focusPanel is only assigned in decorateSuggestionList, so this line needs that method to
    // have run during superclass construction; the field has no initializer, so the value set then
    // is not overwritten afterwards.
    focusPanel.addStyleName(styleName);
  }

  public void setWidgets(Widget relativeToThisWidget, Widget widgetToFocusAfterSelection) {
    this.relativeToThisWidget = relativeToThisWidget;
    this.widgetToFocusAfterSelection = widgetToFocusAfterSelection;
  }

  public void setInput(MessageSuggestInput input) {
    this.input = input;
  }

  @Override
  protected Widget decorateSuggestionList(Widget suggestionList) {
    // The list is wrapped in a scroll panel and then a focus panel; fireEvent and
    // addKeyDownHandler delegate to the focus panel, and the scroll style is toggled on the scroll
    // panel.
    scrollPanel = new ScrollPanel(super.decorateSuggestionList(suggestionList));
    focusPanel = new FocusPanel(scrollPanel);
    focusPanel.addStyleName(SocialBoxStyle.css().focusPanel());
    return focusPanel;
  }

  public void ensureDebugId(String id) {
    // Works only once decorateSuggestionList has created the scroll panel.
    scrollPanel.ensureDebugId(id);
  }

  @Override
  public void onClick(ClickEvent event) {
    if (enabled) {
      showDefaultSuggestions();
    }
  }

  /**
   * Shows the default suggestions, which is all the recipients
   */
  private void showDefaultSuggestions() {
    // The default response is enabled before the input asks for suggestions, so that request
    // already sees it.
    oracle.enableDefaultResponse();
    setPositionRelativeTo(relativeToThisWidget);
    input.showSuggestionList();
  }

  /**
   * Hides the suggestion list. Resets suggestion oracle to not show all recipients.
   */
  @Override
  public void hideSuggestions() {
    oracle.disableDefaultResponse();
    scrollPanel.removeStyleName(SocialBoxStyle.css().scrollPanel());
    // Clears the anchor set by showDefaultSuggestions, so later lists use the default positioning.
    setPositionRelativeTo(null);
    super.hideSuggestions();
  }

  public void onKeyDown(KeyDownEvent event) {
    if (enabled && KeyCodes.KEY_ENTER == event.getNativeKeyCode() && !isSuggestionListShowing()) {
      // Deferred, so the list opens only after the current key event has been fully dispatched,
      // including to other key-down handlers on the same widget.
      SCHEDULER.scheduleDeferred(new Command() {
        @Override
        public void execute() {
          showDefaultSuggestions();
        }
      });

    }
  }

  /**
   * Call to the super and scroll if needed.
   */
  @Override
  protected void moveSelectionUp() {
    super.moveSelectionUp();
    ensureSelectionVisibility();
  }

  /**
   * Call to the super and scroll if needed.
   */
  @Override
  protected void moveSelectionDown() {
    super.moveSelectionDown();
    ensureSelectionVisibility();
  }

  /**
   * Scrolls up and down the displayed list to ensure
   * the currently selected element is actually visible.
   */
  private void ensureSelectionVisibility() {
    // Nothing to scroll when the list is hidden or no suggestions have been shown.
    if (!isSuggestionListShowing() || null == suggestions || suggestions.isEmpty()) {
      return;
    }

    final int rowHeight = PeopleSuggestOracle.PeopleRenderer.getSuggestionHeight();

    // Find the index of the current selection by looking for the current selection in the data
    SuggestOracle.Suggestion currentSelection = getCurrentSelection();
    int currentSelectionIndex = 0;
    Iterator<? extends SuggestOracle.Suggestion> iterator = suggestions.iterator();
    // Linear search by equals; the resulting index is the number of rows above the selection.
    while (!iterator.next().equals(currentSelection)) {
      currentSelectionIndex++;
    }
    int offset = scrollPanel.getOffsetHeight();
    int scrollingAreaBegins = scrollPanel.getVerticalScrollPosition();
    // The calculation below is approximate: it is based on the position of the
    // selection in the list and a fixed row height, not on the rendered elements.
    int scrollingAreaEnds = scrollingAreaBegins + offset;
    int currentSelectionBegins = currentSelectionIndex * rowHeight;
    int currentSelectionEnds = currentSelectionBegins + rowHeight;
    // Example with rowHeight 30, panel height 180 and scroll position 0: selection index 6 spans
    // 180 to 210, past the visible end at 180, so the scroll becomes 30 and the row sits at the
    // bottom. Moving back to index 0 gives 0 < 30, so the scroll returns to 0.
    if (scrollingAreaEnds < currentSelectionEnds) {
      scrollPanel.setVerticalScrollPosition(currentSelectionEnds - offset);
    } else if (currentSelectionBegins < scrollingAreaBegins) {
      scrollPanel.setVerticalScrollPosition(currentSelectionBegins);
    }
  }

  public void onFocus(FocusEvent event) {
    // Captured now because onBlur's reset command was queued earlier and may run before this one;
    // if either the captured or the current value is true, the list is hidden.
    final boolean hideOnFocusBefore = hideOnFocus;
    SCHEDULER.scheduleDeferred(new Command() {
      @Override
      public void execute() {
        if (hideOnFocus || hideOnFocusBefore) {
          hideSuggestions();
        }
      }
    });


  }

  @Override
  protected void showSuggestions(SuggestBox suggestBox, Collection<? extends SuggestOracle.Suggestion> suggestions, boolean isDisplayStringHTML, boolean isAutoSelectEnabled, SuggestBox.SuggestionCallback callback) {
    this.suggestions = suggestions;
    // The scroll style applies only to the default list, for example with 7 suggestions but not
    // with 6; hideSuggestions removes it again.
    if (oracle.isDefaultResponseEnabled() && MAX_VISIBLE_SUGGESTIONS < suggestions.size()) {
      scrollPanel.addStyleName(SocialBoxStyle.css().scrollPanel());
    }
    super.showSuggestions(suggestBox, suggestions, isDisplayStringHTML, isAutoSelectEnabled, callback);
  }

  @Override
  public void onBlur(BlurEvent event) {
    hideOnFocus = true;
    SCHEDULER.scheduleDeferred(new Command() {
      @Override
      public void execute() {
        hideOnFocus = false;
      }
    });
    // If the list is open when the button loses focus, a synthetic focus event is dispatched to
    // the handlers of widgetToFocusAfterSelection.
    if (isSuggestionListShowing() && widgetToFocusAfterSelection != null) {
      DomEvent.fireNativeEvent(Document.get().createFocusEvent(), widgetToFocusAfterSelection);
    }
  }

  public void fireEvent(GwtEvent<?> event) {
    // Events fired on this display go to the focus panel, so handlers registered through
    // addKeyDownHandler receive them.
    focusPanel.fireEvent(event);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return focusPanel.addKeyDownHandler(handler);
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Gates only onClick and onKeyDown; the focus, blur and scrolling logic ignores it.
    this.enabled = enabled;
  }


}
