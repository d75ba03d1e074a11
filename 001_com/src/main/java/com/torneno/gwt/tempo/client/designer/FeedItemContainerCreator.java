/*
 * Builds a feed container widget from a FeedItemContainer configuration. Each rebuild clears the
 * view, then either adds one widget per feed item through the shared component store or shows the
 * configured empty-state message. The view is created once, in the constructor, and getComponent
 * returns that same view every time.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.FeedItemContainer;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public final class FeedItemContainerCreator extends
  ComponentCreator<FeedItemContainerView, FeedItemContainer> {
  private static final Logger LOG = Logger.getLogger(FeedItemContainerCreator.class.getName());
  private final FeedItemContainerView feedItemContainer;

  public FeedItemContainerCreator(ComponentStore store,
    UIManagerEventBus eventBus, ComponentModel<FeedItemContainerView, FeedItemContainer> model) {
    this(store, eventBus, model, new FeedItemContainerView());
  }

  /**
   * Lets tests supply the view; the feed style name is added here, so a supplied view gets it too.
   */
  @VisibleForTesting
  protected FeedItemContainerCreator(ComponentStore store,
    UIManagerEventBus eventBus, ComponentModel<FeedItemContainerView, FeedItemContainer> model, FeedItemContainerView container) {
    super(store, eventBus, model);
    this.feedItemContainer = container;
    this.feedItemContainer.addStyleName("talsatra-feed-component");
  }

  @Override
  public void build0() {
    // Contents are built in rebuild0
  }

  @Override
  public void rebuild0(boolean preserveValue) {
    FeedItemContainer cdt = model.getConfiguration();
    // The feed items are copied into a list of Object so that buildEntries can check the type of
    // each element.
    List<Object> cdtContents = new ArrayList<>();
    cdtContents.addAll(cdt.getFeedItems());
    // Clearing first makes repeated rebuilds replace the items instead of appending to them.
    feedItemContainer.clear();
    if(cdtContents.size() > 0) {
      buildEntries(cdtContents);
    } else {
      feedItemContainer.setNoItemsAvailableMessage(cdt.getNoItemsAvailableMessage());
    }
  }
  @VisibleForTesting
  protected void buildEntries(List<Object> cdtContents) {
    // For contents [componentA, "x"], one widget is added and one warning is logged, because
    // non-components are skipped.
    for(Object item : cdtContents) {
      if(item instanceof Component) {
        feedItemContainer.add(store.buildComponent((Component)item, FeedItemContainerCreator.class).asWidget());
      } else {
        LOG.warning("Received something other than a component: " + item);
      }
    }
  }

  @Override
  public FeedItemContainerView getComponent() {
    return feedItemContainer;
  }
}
