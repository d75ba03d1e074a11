/*
 * Combines a GWT SuggestBox with a selection panel of tokens placed before it. The oracle's typed
 * suggestions carry their items, and a picked suggestion flows through pick, which fires a
 * SelectionPickedEvent, adds the item to the panel when the default handler is bound, and clears
 * the typed text. The panel holds the value, and its value-change events are re-fired from this
 * widget. The enabled, read-only and remove-only flags are combined in updateEditing to show or
 * hide the text box, the token "x" and the pulldown, and pick checks the same flags.
 */
package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.HasAllFocusHandlers;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.SuggestBox;
import com.google.gwt.user.client.ui.SuggestOracle;
import com.google.gwt.user.client.ui.TextBoxBase;
import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.InputFieldFocusHandler;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.CanForceLTR;
import com.talsatra.gwt.components.framework.HasEmptyText;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.ui.AUIAnchor;

import java.util.Collection;
import java.util.List;

/**
 * A text input that suggests items as the user types and keeps the picked items as tokens before
 * the text box. Picking a suggestion fires a {@link SelectionPickedEvent}; unless told otherwise it
 * also adds the item to the picked items (SINGLE mode replaces the item) and clears the text.
 * Read-only inputs show their items only; remove-only inputs let items be removed but not added.
 */
public class SuggestInput<T> extends Composite implements SuggestInputArchetype, HasValue<List<T>>, Focusable,
    HasEnabled, HasReadOnly, HasEmptyText, HasLabelForId, IsFocusable, HasAllFocusHandlers,
    HasTextValueChangeHandlers, SelectionPickedEvent.Handler.HasSelectionPickedHandlers<T>, CanForceLTR {

  /** A suggest oracle whose suggestions carry their items. */
  public abstract static class TypedSuggestOracle<T> extends SuggestOracle {
    /** A suggestion and its item. */
    public interface TypedSuggestion<T> extends Suggestion {
      T getBackingObject();
    }

    /** The suggestions for a query. */
    public static class TypedResponse<T> extends Response {
      public TypedResponse() {
        super();
      }

      public TypedResponse(Collection<? extends TypedSuggestion<T>> suggestions) {
        super(suggestions);
      }
    }

    /** Hears the suggestions for a query. */
    public interface TypedCallback<T> {
      void onSuggestionsReady(Request request, TypedResponse<T> response);
    }

    public abstract void requestSuggestions(Request request, TypedCallback<T> callback);

    @Override
    public final void requestSuggestions(Request request, final Callback callback) {
      // The untyped request from SuggestBox is answered through the typed method; a TypedResponse
      // is a Response, so it passes straight to the original callback.
      requestSuggestions(request, new TypedCallback<T>() {
        @Override
        public void onSuggestionsReady(Request answered, TypedResponse<T> response) {
          callback.onSuggestionsReady(answered, response);
        }
      });
    }

    /** Suggestions are drawn from their markup. */
    @Override
    public boolean isDisplayStringHTML() {
      // Returning true makes SuggestBox treat each suggestion's display string as markup rather
      // than plain text.
      return true;
    }
  }

  /** Builds a suggest input. */
  public static class Builder<T> {
    private final TypedSuggestOracle<T> oracle;
    private final InputMode mode;
    private final SelectionRenderer<T> renderer;
    private SelectionPanelImpl<T> selectionPanel;
    private SuggestBox.SuggestionDisplay suggestionDisplay;
    /**
     * True by default, so picks are added to the panel; dontBindDefaultSelectionHandler turns this
     * off.
     */
    private boolean bindDefaultSelectionHandler = true;

    public Builder(TypedSuggestOracle<T> oracle, InputMode mode, SelectionRenderer<T> renderer) {
      this.oracle = oracle;
      this.mode = mode;
      this.renderer = renderer;
    }

    public Builder<T> selectionPanel(SelectionPanelImpl<T> panel) {
      this.selectionPanel = panel;
      return this;
    }

    public Builder<T> suggestionDisplay(SuggestBox.SuggestionDisplay display) {
      this.suggestionDisplay = display;
      return this;
    }

    /** Picked suggestions are only reported (a {@link SelectionPickedEvent}), not added. */
    public Builder<T> dontBindDefaultSelectionHandler() {
      this.bindDefaultSelectionHandler = false;
      return this;
    }

    public SuggestInput<T> build() {
      return new SuggestInput<T>(oracle, mode, renderer, suggestionDisplay, selectionPanel, bindDefaultSelectionHandler);
    }
  }

  static final String STYLE = "aui-SuggestInput";
  static final String STYLE_INLINE_CHOICES = "aui-SuggestInput-inlineChoices";

  protected final TypedSuggestBox suggestBox;
  protected final FlowPanel suggestBoxContainer = new FlowPanel();
  private final SelectionPanelImpl<T> selectionPanel;
  private final SuggestBox.SuggestionDisplay display;
  private final boolean bindDefaultSelectionHandler;
  private AUIAnchor pulldown;
  private boolean enabled = true;
  private boolean readOnly;
  private boolean removeOnly;
  /**
   * Follows only the text box's focus and blur events, not focus on the tokens.
   */
  private boolean focused;
  /**
   * When true, picks keep the typed text. It is set by disableClearUntilNextFocus and cleared on
   * focus.
   */
  private boolean clearDisabled;

  public SuggestInput(TypedSuggestOracle<T> oracle, InputMode mode, SelectionRenderer<T> renderer,
      SuggestBox.SuggestionDisplay display, SelectionPanelImpl<T> selectionPanel) {
    this(oracle, mode, renderer, display, selectionPanel, true);
  }

  protected SuggestInput(TypedSuggestOracle<T> oracle, InputMode mode, SelectionRenderer<T> renderer,
      SuggestBox.SuggestionDisplay display, SelectionPanelImpl<T> selectionPanel, boolean bindDefaultSelectionHandler) {
    // Without a display the decorated one is used, and it is the only kind that
    // setAutoVerticalScrollSuggestions can change.
    this.display = display == null ? new TypedSuggestBox.DecoratedSuggestionDisplay() : display;
    // Without a panel, a plain one in the same mode uses the renderer as its label function, since
    // a SelectionRenderer is a Function to String.
    this.selectionPanel = selectionPanel == null
        ? new SelectionPanelImpl.SelectionPanelBuilder<T>().mode(mode).toLabel(renderer).build() : selectionPanel;
    this.bindDefaultSelectionHandler = bindDefaultSelectionHandler;
    suggestBox = new TypedSuggestBox(oracle, this.display);
    FlowPanel panel = new FlowPanel();
    panel.add(this.selectionPanel);
    suggestBoxContainer.add(suggestBox);
    panel.add(suggestBoxContainer);
    initWidget(panel);
    setStyleName(STYLE);

    suggestBox.addSelectionHandler(new SelectionHandler<SuggestOracle.Suggestion>() {
      @Override
      public void onSelection(SelectionEvent<SuggestOracle.Suggestion> event) {
        // Suggestions that are not typed carry no item and are ignored.
        if (event.getSelectedItem() instanceof TypedSuggestOracle.TypedSuggestion) {
          @SuppressWarnings("unchecked")
          T item = ((TypedSuggestOracle.TypedSuggestion<T>) event.getSelectedItem()).getBackingObject();
          pick(item);
        }
      }
    });
    this.selectionPanel.addValueChangeHandler(new ValueChangeHandler<List<T>>() {
      @Override
      public void onValueChange(ValueChangeEvent<List<T>> event) {
        // Re-fires the panel's change with this input as the source, so handlers added here
        // through addValueChangeHandler receive it.
        ValueChangeEvent.fire(SuggestInput.this, event.getValue());
      }
    });
    suggestBox.getValueBox().addFocusHandler(new FocusHandler() {
      @Override
      public void onFocus(FocusEvent event) {
        focused = true;
        // Focusing the text box ends any keep-text request from disableClearUntilNextFocus.
        clearDisabled = false;
      }
    });
    suggestBox.getValueBox().addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        focused = false;
      }
    });
  }

  /** The user picked the item: report it, and add it unless the caller handles picks itself. */
  void pick(T item) {
    // Picks are dropped while disabled, read-only or remove-only, and no event fires either. The
    // text box is hidden in the last two cases, but a disabled box stays visible.
    if (!enabled || readOnly || removeOnly) {
      return;
    }
    // The event fires before the item is added, so its handlers still see the earlier value from
    // getValue.
    fireEvent(new SelectionPickedEvent<T>(item));
    if (bindDefaultSelectionHandler) {
      // Passing true makes the panel fire a value change, which the handler registered in the
      // constructor re-fires from this input.
      selectionPanel.add(item, true);
    }
    if (!clearDisabled) {
      // The flag is reset only by the next focus of the text box, not by this pick, so several
      // picks made without refocusing all keep the text.
      suggestBox.setText("");
    }
  }

  @Override
  public List<T> getValue() {
    return selectionPanel.getValue();
  }

  @Override
  public void setValue(List<T> value) {
    setValue(value, false);
  }

  @Override
  public void setValue(List<T> value, boolean fireEvents) {
    // The panel does the work; with fireEvents true its change event is re-fired here, so
    // listeners of this input hear it.
    selectionPanel.setValue(value, fireEvents);
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<List<T>> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public HandlerRegistration addSelectionPickedHandler(SelectionPickedEvent.Handler<T> handler) {
    // Registers under the shared SelectionPickedEvent type, so the fireEvent call in pick reaches
    // these handlers.
    return addHandler(handler, SelectionPickedEvent.<T>getType());
  }

  @Override
  public HandlerRegistration addTextValueChangeHandler(ValueChangeHandler<String> handler) {
    // Text-change handlers go straight to the SuggestBox, so they hear changes of the typed text,
    // separate from changes of the picked items.
    return suggestBox.addValueChangeHandler(handler);
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    suggestBox.setEnabled(enabled);
    updateEditing();
  }

  @Override
  public boolean isReadOnly() {
    return readOnly;
  }

  /** A read-only input shows its items only: no text box, no "x". */
  @Override
  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
    updateEditing();
  }

  /** A remove-only input lets items be removed but not added: no text box. */
  public void setRemoveOnly(boolean removeOnly) {
    this.removeOnly = removeOnly;
    updateEditing();
  }

  private void updateEditing() {
    suggestBoxContainer.setVisible(!readOnly && !removeOnly);
    // Removing needs the input enabled and not read-only, while the text box and the pulldown also
    // need it not remove-only. Example: remove-only and enabled hides the text box and the
    // pulldown but keeps each token's "x" usable; disabled alone keeps the text box shown but
    // hides the "x" and the pulldown.
    selectionPanel.setRemoveEnabled(enabled && !readOnly);
    if (pulldown != null) {
      pulldown.setVisible(enabled && !readOnly && !removeOnly);
    }
  }

  @Override
  public void setEmptyText(String text) {
    if (text == null || text.isEmpty()) {
      suggestBox.getValueBox().getElement().removeAttribute("placeholder");
    } else {
      suggestBox.getValueBox().getElement().setAttribute("placeholder", text);
    }
  }

  @Override
  public String getEmptyText() {
    return suggestBox.getValueBox().getElement().getAttribute("placeholder");
  }

  /** Sizes the text box to show the whole placeholder. */
  public void setPlaceholderWidth(String placeholder) {
    // The size attribute counts characters, with a floor of one; an empty placeholder gives size
    // 1.
    suggestBox.getValueBox().getElement().setAttribute("size", Integer.toString(Math.max(1, placeholder.length())));
  }

  @Override
  public String getLabelForId() {
    // An id is created and set the first time one is needed, so later calls return the same id for
    // a label's for attribute.
    String id = suggestBox.getValueBox().getElement().getId();
    if (id == null || id.isEmpty()) {
      id = com.google.gwt.dom.client.Document.get().createUniqueId();
      suggestBox.getValueBox().getElement().setId(id);
    }
    return id;
  }

  @Override
  public int getTabIndex() {
    return suggestBox.getTabIndex();
  }

  @Override
  public void setTabIndex(int index) {
    suggestBox.setTabIndex(index);
  }

  @Override
  public void setAccessKey(char key) {
    suggestBox.setAccessKey(key);
  }

  @Override
  public void setFocus(boolean focus) {
    suggestBox.setFocus(focus);
  }

  public boolean isFocused() {
    return focused;
  }

  /** Gives the focus to the last picked item. */
  public void setSelectionFocus(boolean focus) {
    selectionPanel.setSelectionFocus(focus);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return suggestBox.getValueBox().addBlurHandler(handler);
  }

  @Override
  public HandlerRegistration addFocusHandler(FocusHandler handler) {
    return suggestBox.getValueBox().addFocusHandler(handler);
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    focusService.add(new InputFieldFocusHandler(suggestBox.getValueBox()));
  }

  public TextBoxBase getInnerTextBox() {
    return (TextBoxBase) suggestBox.getValueBox();
  }

  public void setFontSize(double px) {
    suggestBox.getElement().getStyle().setFontSize(px, Style.Unit.PX);
    selectionPanel.getElement().getStyle().setFontSize(px, Style.Unit.PX);
  }

  public void setPaddingLeft(double px) {
    getElement().getStyle().setPaddingLeft(px, Style.Unit.PX);
  }

  /** Shows the choices on the same line as the text box. */
  public void setHasInlineChoices(boolean inline) {
    // Adds or removes the extra style name and keeps the primary style.
    setStyleName(STYLE_INLINE_CHOICES, inline);
  }

  /** Makes a long suggestion list scroll instead of growing. */
  public void setAutoVerticalScrollSuggestions(boolean scroll) {
    // With any other display type the call does nothing.
    if (display instanceof TypedSuggestBox.DecoratedSuggestionDisplay) {
      ((TypedSuggestBox.DecoratedSuggestionDisplay) display).setAutoVerticalScroll(scroll);
    }
  }

  /** Types the term and shows its suggestions. */
  public void setSearchTerm(String term) {
    suggestBox.setText(term == null ? "" : term);
    // The text is set first, so the suggestion list shown is for the new term.
    suggestBox.showSuggestionList();
  }

  /** The next pick keeps the typed text; focusing the input again ends this. */
  public void disableClearUntilNextFocus() {
    clearDisabled = true;
  }

  /** Before the value is submitted: text typed but not picked is dropped. */
  public void onBeforeValueSubmission() {
    suggestBox.hideSuggestionList();
    // Picked items live in the panel, so only the unpicked text in the box is lost.
    suggestBox.setText("");
  }

  public void showSuggestionList() {
    suggestBox.showSuggestionList();
  }

  public void hideSuggestions() {
    suggestBox.hideSuggestionList();
  }

  /** Adds the "show all" button after the text box; its clicks go to the handler. */
  public void addPulldownButtonClickHandler(ClickHandler handler) {
    if (pulldown == null) {
      // The button is created once; later calls only add more click handlers to it.
      pulldown = new AUIAnchor("\u25be");
      pulldown.setStyleName(STYLE + "-pulldown");
      suggestBoxContainer.add(pulldown);
      // Applies the current flags right away, so a button added to a read-only, remove-only or
      // disabled input starts hidden.
      updateEditing();
    }
    // Each call registers another handler, and every registered handler runs on a click.
    pulldown.addClickHandler(handler);
  }

  @Override
  public void forceLTR(boolean forceLTR) {
    if (forceLTR) {
      suggestBox.getValueBox().getElement().setAttribute("dir", "ltr");
    } else {
      suggestBox.getValueBox().getElement().removeAttribute("dir");
    }
  }
}
