/*
 * Builds the widget for a record feed item container. Each rebuild clears the panel, then adds one
 * child per scheduler step from the configuration's feed items. The pendingContents field marks
 * which rebuild is current: a newer rebuild replaces it, and any older command still running stops
 * on its next step. The same container instance is used for the creator's whole life.
 */
package com.torneno.gwt.tempo.client.records;

import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.RecordFeedItemContainer;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Component creator for a {@link RecordFeedItemContainerView}.
 */
public final class RecordFeedItemContainerCreator extends ComponentCreator<RecordFeedItemContainerView, RecordFeedItemContainer> {

  private static final Logger LOG = Logger.getLogger(RecordFeedItemContainerCreator.class.getName());
  private final RecordFeedItemContainerView recordFeedItemContainer;
  /**
   * The list the currently scheduled command may consume; each rebuild replaces it with a fresh
   * list.
   */
  private List<Object> pendingContents;

  public RecordFeedItemContainerCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<RecordFeedItemContainerView, RecordFeedItemContainer> model) {
    this(store, eventBus, model, new RecordFeedItemContainerView());
  }

  @VisibleForTesting
  protected RecordFeedItemContainerCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<RecordFeedItemContainerView, RecordFeedItemContainer> model,
      RecordFeedItemContainerView container) {
    super(store, eventBus, model);
    this.recordFeedItemContainer = container;
    // Set once at construction; clear only removes child widgets, so the style survives rebuilds.
    recordFeedItemContainer.addStyleName("talsatra-feed-component");
  }

  @Override
  public void build0() {
    // no extra initialization needed
  }

  @Override
  public void rebuild0(boolean preserveValue) {
    RecordFeedItemContainer cdt = model.getConfiguration();
    final List<Object> cdtContents = new ArrayList<>();
    // Copies the feed items so that the remove(0) calls below consume the copy, not the
    // configuration's list.
    cdtContents.addAll(cdt.getFeedItems());

    // Clear out old version
    recordFeedItemContainer.clear();
    // Build the feed items one at a time while the container stays attached
    buildDeferredEntries(cdtContents);
  }

  private void buildDeferredEntries(final List<Object> cdtContents) {
    pendingContents = cdtContents;
    Scheduler.get().scheduleIncremental(new Scheduler.RepeatingCommand() {
      @Override
      public boolean execute() {
        // The command stops when the list is null, superseded by a newer rebuild, used up, or the
        // container is detached. After a detach, the remaining items are never built. For example,
        // after two quick rebuilds the first command sees a different pendingContents and returns
        // false.
        boolean shouldRepeat = null != cdtContents && cdtContents == pendingContents && !cdtContents.isEmpty()
            && recordFeedItemContainer.asWidget().isAttached();

        if (!shouldRepeat) {
          return false;
        }

        // Takes exactly one item per step, in configuration order.
        final Object item = cdtContents.remove(0);
        if (item instanceof Component) {
          Component c = (Component) item;
          recordFeedItemContainer.add(store.buildComponent(c, RecordsLayoutCreator.class).asWidget());
        } else {
          // A non-component item has already been removed, so it is logged and skipped and the
          // loop goes on to the next item.
          LOG.warning("Received something other than a component: " + item);
        }
        return true;

      }

    });
  }

  @Override
  public RecordFeedItemContainerView getComponent() {
    return recordFeedItemContainer;
  }

}
