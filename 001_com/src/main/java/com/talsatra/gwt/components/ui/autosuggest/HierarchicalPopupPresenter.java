/*
 * Runs a menu of nested levels over a tree of nodes. show opens the first level with the root's
 * children. Hovering or clicking a parent calls openChildren, which closes every level deeper than
 * the hovered one and opens the node's children beside it. The list of open levels is the only
 * state: index 0 is the first level, and hide empties it. Picks and Escape come back through the
 * shared listener and leave as bus events sourced from this presenter.
 */
package com.talsatra.gwt.components.ui.autosuggest;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.logical.shared.HasCloseHandlers;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A hierarchical popup menu: the first level lists the root's children; hovering a node with
 * children opens its level beside it. Picking a node that can be picked fires a
 * {@link HierarchicalPopupItemSelectedEvent}; Escape closes the menu and fires a {@link CloseEvent}.
 */
public abstract class HierarchicalPopupPresenter<T extends BaseHierarchicalPopupData<T>, L extends HierarchicalPopupLevel<T>>
    implements HasCloseHandlers<HierarchicalPopupPresenter<T, L>> {
  private final T root;
  private final EventBus eventBus;
  private final List<L> levels = new ArrayList<L>();
  private final HierarchicalPopupLevel.Listener<T> listener = new HierarchicalPopupLevel.Listener<T>() {
    @Override
    public void onHover(HierarchicalPopupLevel<T> level, T node, Element item) {
      openChildren(level, node, item);
    }

    @Override
    public void onPick(T node) {
      eventBus.fireEventFromSource(new HierarchicalPopupItemSelectedEvent<T>(node), HierarchicalPopupPresenter.this);
    }

    @Override
    public void onClose() {
      // Hides every level before firing, so close handlers already see isDisplaying as false.
      hide();
      // CloseEvent.fire hands the event to this presenter's fireEvent, which sends it through the
      // bus to handlers added by addCloseHandler.
      CloseEvent.fire(HierarchicalPopupPresenter.this, HierarchicalPopupPresenter.this);
    }
  };

  protected HierarchicalPopupPresenter(T root, EventBus eventBus) {
    this.root = root;
    this.eventBus = eventBus;
  }

  /** @return a new first level */
  protected abstract L createNewSubmenu();

  /** @return a new level that opens from an item of this height */
  protected abstract L createNewSubmenu(int offsetHeight);

  /** Shows the first level with its top left corner at this point. */
  public void show(int left, int top) {
    // Closing any open levels first keeps a second call from leaving the old menu on screen.
    hide();
    L first = createNewSubmenu();
    first.setNodes(root.getChildren(), listener);
    levels.add(first);
    first.showAt(left, top);
  }

  public void hide() {
    for (L level : levels) {
      level.hide();
    }
    levels.clear();
  }

  public boolean isDisplaying() {
    return !levels.isEmpty();
  }

  public void setFocusOnPopup() {
    if (!levels.isEmpty()) {
      levels.get(0).focus();
    }
  }

  public boolean isElementInPopup(Element element) {
    for (L level : levels) {
      if (level.getElement().isOrHasChild(element)) {
        return true;
      }
    }
    return false;
  }

  public HandlerRegistration addSuggestionNodeSelectedHandler(HierarchicalPopupItemSelectedEvent.Handler<T> handler) {
    // The bus returns its own registration type; wrapping it gives callers the GWT type this
    // method declares.
    final com.google.web.bindery.event.shared.HandlerRegistration registration =
        eventBus.addHandlerToSource(HierarchicalPopupItemSelectedEvent.<T>getType(), this, handler);
    return new HandlerRegistration() {
      @Override
      public void removeHandler() {
        registration.removeHandler();
      }
    };
  }

  @Override
  public HandlerRegistration addCloseHandler(CloseHandler<HierarchicalPopupPresenter<T, L>> handler) {
    final com.google.web.bindery.event.shared.HandlerRegistration registration =
        eventBus.addHandlerToSource(CloseEvent.getType(), this, handler);
    return new HandlerRegistration() {
      @Override
      public void removeHandler() {
        registration.removeHandler();
      }
    };
  }

  @Override
  public void fireEvent(GwtEvent<?> event) {
    eventBus.fireEventFromSource(event, this);
  }

  private void openChildren(HierarchicalPopupLevel<T> level, T node, Element item) {
    int index = levels.indexOf(level);
    // Drops the levels below the hovered one. Example: with three open levels and a hover in the
    // first (index 0), the third and then the second are removed and hidden, leaving one.
    while (levels.size() > index + 1) {
      levels.remove(levels.size() - 1).hide();
    }
    // A leaf only closes the deeper levels.
    if (!node.hasChildren()) {
      return;
    }
    L sub = createNewSubmenu(item.getOffsetHeight());
    sub.setNodes(node.getChildren(), listener);
    levels.add(sub);
    // The new level starts at the right edge of the hovered level, with its top level with the
    // item.
    sub.showAt(level.getAbsoluteLeft() + level.getOffsetWidth(), item.getAbsoluteTop());
  }
}
