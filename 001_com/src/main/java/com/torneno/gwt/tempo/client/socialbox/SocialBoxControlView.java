/*
 * View contract that the post composer's presenter drives. It accepts plugins, tabs, the
 * participant widget and a file panel, and exposes the text area, the post button and the typed
 * value. It collects post data into a request builder. setSocialBox links the view back to its
 * presenter, while collapse, setVisible, refreshButtons and the enabled state control how it is
 * displayed.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.TextArea;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Panel;

public interface SocialBoxControlView extends IsView, HasEnabled {
  void addPlugin(SocialBoxPlugin<?> plugin);

  void collapse();

  boolean collectPostData(SocialPostRequestBuilder<?, ?> requestBuilder);

  void focusTextArea();

  String getValue();

  boolean hasValue();

  Button getPostButton();

  SocialBoxStyle.SocialBoxMarkerClass getMarker();

  void setFileAttachmentPanel(Panel panel);

  void setMaxLength(int maxLength);

  void setParticipantWidget(IsWidget participantsPlugin);

  void setSocialBox(SocialBoxPresenter presenter);

  void setTab(FeedEntryCategory category, IsWidget tabWidget);

  TextArea getTextArea();

  @Override
  void setVisible(boolean b);

  void setStyleName(String name);

  void refreshButtons();

  void setPostButtonText(String text);
}
