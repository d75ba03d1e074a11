/*
 * Shows at most one of two images, chosen by the subscription and personalization flags.
 */
package com.torneno.gwt.tempo.client.component;

import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

/** Indicate whether a subscription is subscribed (or unsubscribed), as well as whether it is
    personalized (or not). */
public class SubscriptionIndicator extends Composite {

  private static SubscriptionIndicatorUiBinder uiBinder = (SubscriptionIndicatorUiBinder) GWT
      .create(SubscriptionIndicatorUiBinder.class);
  
  @UiField Image nonpersonal;
  @UiField Image personal;

  public SubscriptionIndicator() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  /**
   * Example: unsubscribed hides both images whatever isPersonalized is; subscribed and
   * personalized shows only personal; subscribed and not personalized shows only nonpersonal.
   */
  public void setSubscribed(boolean isSubscribed, boolean isPersonalized) {
    personal.setVisible(isSubscribed && isPersonalized);
    nonpersonal.setVisible(isSubscribed && !isPersonalized);
  }

  interface SubscriptionIndicatorUiBinder extends UiBinder<Widget, SubscriptionIndicator> {}
}
