/*
 * Keeps the picked items of a suggest input as a row of Selection tokens, with a list of the
 * tokens in the same order as the panel's children; the item list is always read back from the
 * tokens. setValue is the one path that builds tokens: it clears both and re-adds each item
 * through createSelection, which subclasses override to decorate tokens, and add goes through it
 * too. Optional functions from the builder attach a tooltip and event handlers to each token.
 * Removing by the "x", and setValue with events, fire a value change only when the item list
 * really differs.
 */
package com.talsatra.gwt.components.ui.suggest;

import com.google.common.base.Function;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasValue;
import com.talsatra.gwt.components.archetype.SuggestInputArchetype;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picked items of a suggest input, as tokens. In SINGLE mode a new item replaces the old one;
 * in MULTIPLE_W_REPETITION mode items are appended, the same item possibly more than once. The "x"
 * of a token removes it, unless removing is switched off (read-only).
 */
public class SelectionPanelImpl<T> extends Composite implements HasValue<List<T>> {
  static final String STYLE = "aui-SelectionPanel";

  /** Builds a selection panel. */
  public static class SelectionPanelBuilder<T> {
    /**
     * The defaults are many items with repeats allowed and, per showXs, tokens that carry their
     * "x".
     */
    private SuggestInputArchetype.InputMode mode = SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION;
    private Function<T, String> toLabel;
    private Function<T, String> toTooltip;
    private Function<Selection<T>, ClickHandler> toClickHandler;
    private Function<Selection<T>, KeyDownHandler> toKeyHandler;
    private Function<Selection<T>, MouseOverHandler> toMouseOverHandler;
    private Function<Selection<T>, MouseOutHandler> toMouseOutHandler;
    private boolean showXs = true;

    public SelectionPanelBuilder<T> mode(SuggestInputArchetype.InputMode inputMode) {
      this.mode = inputMode;
      return this;
    }

    public SelectionPanelBuilder<T> toLabel(Function<T, String> function) {
      this.toLabel = function;
      return this;
    }

    public SelectionPanelBuilder<T> toTooltip(Function<T, String> function) {
      this.toTooltip = function;
      return this;
    }

    public SelectionPanelBuilder<T> toClickHandler(Function<Selection<T>, ClickHandler> function) {
      this.toClickHandler = function;
      return this;
    }

    public SelectionPanelBuilder<T> toKeyHandler(Function<Selection<T>, KeyDownHandler> function) {
      this.toKeyHandler = function;
      return this;
    }

    public SelectionPanelBuilder<T> toMouseOverHandler(Function<Selection<T>, MouseOverHandler> function) {
      this.toMouseOverHandler = function;
      return this;
    }

    public SelectionPanelBuilder<T> toMouseOutHandler(Function<Selection<T>, MouseOutHandler> function) {
      this.toMouseOutHandler = function;
      return this;
    }

    /** @param show whether tokens have the "x" that removes them */
    public SelectionPanelBuilder<T> showXs(boolean show) {
      this.showXs = show;
      return this;
    }

    public SelectionPanelImpl<T> build() {
      return new SelectionPanelImpl<T>(this);
    }
  }

  private final FlowPanel panel = new FlowPanel();
  private final SuggestInputArchetype.InputMode mode;
  private final Function<T, String> toLabel;
  private final Function<T, String> toTooltip;
  private final Function<Selection<T>, ClickHandler> toClickHandler;
  private final Function<Selection<T>, KeyDownHandler> toKeyHandler;
  private final Function<Selection<T>, MouseOverHandler> toMouseOverHandler;
  private final Function<Selection<T>, MouseOutHandler> toMouseOutHandler;
  /**
   * Tokens in the order shown, kept in step with the panel's children by addSelection, remove and
   * setValue.
   */
  private final List<Selection<T>> selections = new ArrayList<Selection<T>>();
  private boolean showXs;
  /**
   * Set by setRemoveEnabled; when false it hides the "x" and also makes remove return without
   * changing anything.
   */
  private boolean removeEnabled = true;

  protected SelectionPanelImpl(SuggestInputArchetype.InputMode mode, Function<T, String> toLabel) {
    // Subclasses get a panel with only a mode and a label function: no tooltips or handlers, and
    // the "x" shown.
    this(new SelectionPanelBuilder<T>().mode(mode).toLabel(toLabel));
  }

  SelectionPanelImpl(SelectionPanelBuilder<T> builder) {
    this.mode = builder.mode;
    this.toLabel = builder.toLabel;
    this.toTooltip = builder.toTooltip;
    this.toClickHandler = builder.toClickHandler;
    this.toKeyHandler = builder.toKeyHandler;
    this.toMouseOverHandler = builder.toMouseOverHandler;
    this.toMouseOutHandler = builder.toMouseOutHandler;
    this.showXs = builder.showXs;
    initWidget(panel);
    setStyleName(STYLE);
  }

  @Override
  public List<T> getValue() {
    // Builds a new list on each call, so changing the returned list leaves the tokens as they are.
    List<T> values = new ArrayList<T>(selections.size());
    for (Selection<T> selection : selections) {
      values.add(selection.getValue());
    }
    return values;
  }

  @Override
  public void setValue(List<T> value) {
    setValue(value, false);
  }

  @Override
  public void setValue(List<T> value, boolean fireEvents) {
    // The old items are read before the tokens are cleared, so they can be compared with the new
    // ones.
    List<T> old = getValue();
    panel.clear();
    selections.clear();
    List<T> items = value == null ? Collections.<T>emptyList() : value;
    if (mode == SuggestInputArchetype.InputMode.SINGLE && items.size() > 1) {
      // SINGLE keeps only the last item: [a, b, c] becomes [c].
      items = items.subList(items.size() - 1, items.size());
    }
    for (T item : items) {
      addSelection(item);
    }
    if (fireEvents) {
      // fireIfNotEqual compares the lists with equals, so setting the same items again fires
      // nothing.
      ValueChangeEvent.fireIfNotEqual(this, old, getValue());
    }
  }

  /** Picks an item: SINGLE replaces the picked item, MULTIPLE_W_REPETITION appends it. */
  public void add(T item, boolean fireEvents) {
    // In SINGLE mode the new list holds only the new item, so setValue replaces the token.
    // Otherwise the current items plus the new one rebuild every token.
    List<T> value = mode == SuggestInputArchetype.InputMode.SINGLE ? new ArrayList<T>() : getValue();
    value.add(item);
    setValue(value, fireEvents);
  }

  /** @return the position of the token among the picked items */
  public int selectionIndexOrFail(Selection<T> selection) {
    // Throws instead of returning -1 for a token this panel did not create or has already removed.
    int index = selections.indexOf(selection);
    if (index < 0) {
      throw new IllegalArgumentException("Not a selection of this panel: " + selection);
    }
    return index;
  }

  /** @param enabled whether the tokens' "x" removes them */
  public void setRemoveEnabled(boolean enabled) {
    removeEnabled = enabled;
    for (Selection<T> selection : selections) {
      // Tokens already shown are updated here; new tokens read removeEnabled in addSelection.
      selection.getRemove().setVisible(showXs && enabled);
    }
  }

  /** Gives the focus to the last token (or takes it away). */
  public void setSelectionFocus(boolean focused) {
    if (!selections.isEmpty()) {
      // The last token's "x" anchor takes the focus; with no tokens nothing happens.
      selections.get(selections.size() - 1).getRemove().setFocus(focused);
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<List<T>> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  /** @return the token that shows the item */
  protected Selection<T> createSelection(T item) {
    // Without a label function the label is String.valueOf(item), which gives "null" for a null
    // item.
    return new Selection<T>(item, toLabel == null ? String.valueOf(item) : toLabel.apply(item));
  }

  private void addSelection(T item) {
    final Selection<T> selection = createSelection(item);
    selections.add(selection);
    if (toTooltip != null) {
      selection.setTooltip(toTooltip.apply(item));
    }
    // Each function is called twice per token, once to check for null and once for the handler
    // that is registered. A null result means no handler for that event.
    if (toClickHandler != null && toClickHandler.apply(selection) != null) {
      selection.addDomHandler(toClickHandler.apply(selection), ClickEvent.getType());
    }
    if (toKeyHandler != null && toKeyHandler.apply(selection) != null) {
      selection.addDomHandler(toKeyHandler.apply(selection), com.google.gwt.event.dom.client.KeyDownEvent.getType());
    }
    if (toMouseOverHandler != null && toMouseOverHandler.apply(selection) != null) {
      selection.addDomHandler(toMouseOverHandler.apply(selection), com.google.gwt.event.dom.client.MouseOverEvent.getType());
    }
    if (toMouseOutHandler != null && toMouseOutHandler.apply(selection) != null) {
      selection.addDomHandler(toMouseOutHandler.apply(selection), com.google.gwt.event.dom.client.MouseOutEvent.getType());
    }
    // The "x" shows only when the builder allowed it and removing is currently enabled.
    selection.getRemove().setVisible(showXs && removeEnabled);
    selection.getRemove().addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Stopping propagation keeps a click on the "x" from also reaching the click handlers on
        // the token.
        event.stopPropagation();
        remove(selection);
      }
    });
    panel.add(selection);
  }

  private void remove(Selection<T> selection) {
    if (!removeEnabled) {
      return;
    }
    List<T> old = getValue();
    selections.remove(selection);
    panel.remove(selection);
    // A removal always fires, since the list gets shorter; with repeats, removing one of two equal
    // items still changes the length.
    ValueChangeEvent.fireIfNotEqual(this, old, getValue());
  }
}
