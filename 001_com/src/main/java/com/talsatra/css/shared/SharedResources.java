package com.talsatra.css.shared;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.talsatra.css.util.GwtHelper;

/**
 * Style sheets shared by SAIL, Tempo and the designers; created once, with its sheets injected, so
 * every page that uses a class name has its rules.
 */
public interface SharedResources extends ClientBundle {
  /**
   * Unlike the other bundles, the three sheets are injected the first time SHARED_CSS is read, so
   * anyone using it finds their rules on the page.
   */
  SharedResources SHARED_CSS = GwtHelper.initialize(GWT.<SharedResources>create(SharedResources.class),
      new GwtHelper.Initializer<SharedResources>() {
        @Override
        public void initialize(SharedResources instance) {
          instance.informationBar().ensureInjected();
          instance.profile().ensureInjected();
          instance.userCard().ensureInjected();
        }
      });

  @Source("InformationBarStyle.css")
  InformationBarStyle informationBar();

  @Source("ProfileStyle.css")
  ProfileStyle profile();

  @Source("UserCardStyle.css")
  UserCardStyle userCard();
}
