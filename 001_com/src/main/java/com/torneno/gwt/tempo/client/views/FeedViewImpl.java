/*
 * Shows a feed's name and description with subscribe and unsubscribe links, built from a UiBinder
 * template. Clicks on the three anchors go straight to the presenter, so setPresenter must be
 * called before any click. setSubscribed switches which links are visible and passes the state on
 * to the subscription indicator.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.component.SubscriptionIndicator;
import com.torneno.gwt.ui.aui.components.LineBreakingInlineLabel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * Real implementation of the FeedView generic feed display component. 
 */
public class FeedViewImpl extends Composite implements FeedView {

  interface FeedViewImplUiBinder extends UiBinder<Widget, FeedViewImpl> {}
  private static FeedViewImplUiBinder uiBinder = GWT.create(FeedViewImplUiBinder.class);

  /***
   * UI Fields
   ***/
  @UiField SubscriptionIndicator subscriptionIndicator;
  @UiField InlineLabel name;
  @UiField LineBreakingInlineLabel description;
  @UiField Anchor subscribeAll;
  @UiField Anchor subscribePersonalized;
  @UiField Anchor unsubscribe;
  @UiField FlowPanel subscribePanel;
  
  // Presenter
  private Presenter presenter;

  @Inject
  public FeedViewImpl() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  /***
   * UiHandlers
   ***/
  @UiHandler("subscribeAll")
  void onSubscribeAll(@SuppressWarnings("unused") ClickEvent e) {
    presenter.onSubscribe(this, false);
  }

  @UiHandler("subscribePersonalized")
  void onSubscribePersonalized(@SuppressWarnings("unused") ClickEvent e) {
    // Passes personalized as true, unlike the subscribeAll handler.
    presenter.onSubscribe(this, true);
  }

  @UiHandler("unsubscribe")
  void onUnsubscribe(@SuppressWarnings("unused") ClickEvent e) {
    presenter.onUnsubscribe(this);
  }

  @Override
  public void setPresenter(Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setName(String name) {
    this.name.setText(name);
  }

  @Override
  public void setDescription(String description) {
    this.description.setText(description);
  }

  @Override
  public void setSubscribed(boolean subscribed, boolean isPersonalized) {
    // Exactly one of the subscribe panel and the unsubscribe link is shown: subscribed=true hides
    // subscribePanel and shows unsubscribe.
    subscribePanel.setVisible(!subscribed);
    unsubscribe.setVisible(subscribed);
    subscriptionIndicator.setSubscribed(subscribed, isPersonalized);
  }

  @Override
  public void showCheckMark(boolean checkmark) {
    // Changes only whether the indicator is visible; its subscribed and personalized state comes
    // from setSubscribed.
    subscriptionIndicator.setVisible(checkmark);
  }
}
