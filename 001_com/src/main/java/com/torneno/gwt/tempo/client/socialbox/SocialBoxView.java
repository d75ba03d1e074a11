package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.TextArea;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * View for a social post box, typed by its own request builder so collectPostData fills the exact
 * builder type the presenter created.
 */
public interface SocialBoxView<R extends SocialPostRequestBuilder<?, R>> extends IsView {

  /**
   * Force a post to happen - return true to let that happen and false to abort
   */
  boolean collectPostData(R builder);

  boolean shouldEnable();

  PendingPostController addWidgetPending(IsWidget widget, SocialBoxPluginType  pluginType);

  void addWidget(IsWidget widget, SocialBoxPluginType pluginType);

  TextArea getTextArea();

  void setPresenter(SocialBoxPresenter presenter);
}
