package com.talsatra.css.shared;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;

/**
 * Style sheets shared by SAIL and Tempo.
 */
public interface SharedResources extends ClientBundle {
  SharedResources SHARED_CSS = GWT.create(SharedResources.class);

  @Source("InformationBarStyle.css")
  InformationBarStyle informationBar();

  @Source("ProfileStyle.css")
  ProfileStyle profile();

  @Source("UserCardStyle.css")
  UserCardStyle userCard();
}
