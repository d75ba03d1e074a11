/*
 * Fills a single feed item view from a FeedItemLayout configuration with a title link, details
 * text and an image, all refreshed on each rebuild0 call. Link and image entries become widgets
 * through the shared component store, with FeedItemLayout as the requesting class. Entries that
 * are not components become null.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.FeedItemLayout;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.user.client.ui.Widget;

public final class FeedItemLayoutCreator extends
  ComponentCreator<FeedItemView, FeedItemLayout> {
  private FeedItemView feedItem;

  public FeedItemLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<FeedItemView, FeedItemLayout> model) {
    this(store, eventBus, model, new FeedItemView());

  }

  public FeedItemLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<FeedItemView, FeedItemLayout> model, FeedItemView feedItem) {
    super(store, eventBus, model);
    this.feedItem = feedItem;
  }

  @Override
  public void build0() {
    // Contents are built in rebuild0
  }

  @Override
  public void rebuild0(boolean preserveValue) {
    FeedItemLayout cdt = model.getConfiguration();
    final String details = cdt.getDetails();
    final String title = cdt.getTitle();
    Object link = cdt.getLink();
    // Every rebuild replaces the title widget and the image in the view.
    feedItem.setTitle(buildTitleLink(title, link));
    feedItem.setDetails(details);
    // A non-component image yields null, which leaves the view without an image.
    feedItem.setImage(buildComponent(cdt.getImage()));
  }
  @Override
  public FeedItemView getComponent() {
    return feedItem;
  }

  @VisibleForTesting
  protected Widget buildTitleLink(final String title, final Object link) {
    if(link instanceof Component) {
      final Widget linkedName = getWidget((Component)link);
      if (!Strings.isNullOrEmpty(title)){
        linkedName.getElement().setInnerText(title);
      }
      linkedName.getElement().removeAttribute("href");
      return linkedName;
    } else {
      return null;
    }
  }

  @VisibleForTesting
  protected Widget getWidget(final Component link) {
    return (Widget) buildComponent(link);
  }

  @VisibleForTesting
  protected com.talsatra.gwt.components.framework.Component buildComponent(final Object component) {
    if(component instanceof Component) {
      return store.buildComponent((Component)component, FeedItemLayout.class);
    } else {
      return null;
    }
  }

}
