/*
 * Builds the posting area of a social box: a text area, a post button, plugin controls and a
 * recipients area, with sending left to the SocialBoxPresenter given through setSocialBox. Plugins
 * from addPlugin are filtered by the presenter's current post type when the view checks for
 * content, collects request data, switches tabs or collapses empty plugins. A click on post runs
 * attemptPost. It warns when the text names an attachment but none is shown, and when comment
 * updating is configured it fetches the entry and compares reply counts before sending.
 * setSocialBox must be called before any method that reads the post type or sends, because
 * socialBox is used without a null check.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryResponse;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.presenters.TopLevelPresenter;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.TextArea;
import com.torneno.gwt.utils.Lambda;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SocialBoxControlViewImpl extends Composite implements SocialBoxControlView {
  interface Binder extends UiBinder<Widget, SocialBoxControlViewImpl> {
  };

  private static final Binder binder = GWT.create(Binder.class);

  /**
   * Provided to UiBinder, so the constructor must assign it through createMarkerClass before
   * bindWidget runs.
   */
  @UiField(provided = true)
  final SocialBoxStyle.SocialBoxMarkerClass marker;

  @UiField
  LabelElement labelForPostText;
  @UiField
  FlowPanel messageContainer;
  @UiField
  InlineLabel outerInstructions;

  @UiField
  Button post;

  @UiField
  FocusPanel postButtonFocusFix;

  @UiField
  SimplePanel postTextPanel;

  @UiField
  TextArea postText;

  @UiField
  FlowPanel recipientsContainer;

  @UiField
  FlowPanel socialControls;

  /**
   * Kept in the order they were added, but each view is inserted at index 0 of socialControls, so
   * the last plugin added is shown first.
   */
  protected final ArrayList<SocialBoxPlugin<?>> plugins;

  /**
   * While true, the next key-up or click in the text area runs checkPlugins. checkPlugins clears
   * it and a blur sets it again, so empty plugins are collapsed at most once per focus.
   */
  private boolean checkPlugins = true;
  private boolean enabled = true;
  @UiField(provided = true)
  final SocialBoxStyle.Resources socialStyle;
  protected SocialBoxText text;
  private TempoText tempoText;
  private EventBus eventBus;
  private SocialBoxPresenter socialBox;
  /**
   * Localized words searched for in the lowercased post text. The first one found is the word
   * named in the missing-attachment warning.
   */
  private List<String> attachmentKeywords;

  private Panel fileAttachmentsPanel;
  /**
   * Set together with updateComments by configureCommentUpdating. When updateComments is non-null,
   * attemptPost also calls this, so both must be set.
   */
  private Callable<TopEventEntry> getCurrentModel;
  private Lambda<TopEventEntry, ?> updateComments;

  public static final String POST_BUTTON_DEBUG_ID = "social-broadcast-view#post";
  public static final String POST_TEXT_DEBUG_ID = "social-broadcast-view#postText";

  /**
   * The order matters: socialStyle and marker are provided UiBinder fields and must exist before
   * bindWidget. The label and placeholder setup needs postText, which exists only after binding.
   */
  public SocialBoxControlViewImpl(final SocialBoxStyle.Resources styleResources,
      final SocialBoxText text, final TempoText tempoText, EventBus eventBus) {
    this.socialStyle = styleResources;
    this.text = text;
    this.tempoText = tempoText;
    this.eventBus = eventBus;
    this.plugins = Lists.newArrayList();
    this.marker = this.createMarkerClass();
    initWidget(bindWidget());
    setDebugIds();

    // Gives the text area an id if it has none, so the label's for attribute points at it.
    this.labelForPostText.setHtmlFor(this.getIdForElement(this.postText.getElement()));
    this.postText.setEmptyText(this.text.postEmptyText());
    // A tab index of -1 keeps the focus-fix wrapper out of keyboard tab order.
    this.postButtonFocusFix.setTabIndex(-1);
    this.attachmentKeywords = ImmutableList.of(text.attachmentsKeyword(), text.attachmentKeyword(),
        text.attachedKeyword(), text.attachingKeyword(), text.attachKeyword());
  }

  public void configureCommentUpdating(final Callable<TopEventEntry> getCurrentModel,
      final Lambda<TopEventEntry, ?> updateComments) {
    this.getCurrentModel = getCurrentModel;
    this.updateComments = updateComments;
  }

  protected Widget bindWidget() {
    return binder.createAndBindUi(this);
  }

  protected SocialBoxStyle.SocialBoxMarkerClass createMarkerClass() {
    return new SocialBoxStyle.SocialBoxMarkerClass();
  }

  @Override
  public SocialBoxStyle.SocialBoxMarkerClass getMarker() {
    return this.marker;
  }

  @Override
  public void addPlugin(SocialBoxPlugin<?> plugin) {
    this.plugins.add(plugin);
    IsView view = plugin.getView();
    Widget widget = view.asWidget();
    widget.addStyleName(SocialBoxStyle.css().noFocusOutline());
    widget.addStyleName(SocialBoxStyle.css().social_controls_attachments());
    this.socialControls.insert(view, 0);
  }

  @Override
  public void collapse() {
    this.postText.switchToEmptyMode();

    this.postText.removeStyleName(socialStyle.css().has_attachments());
    this.post.setEnabled(false);

    for (SocialBoxPlugin<?> plugin : this.plugins) {
      plugin.collapse(true);
    }
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public boolean collectPostData(final SocialPostRequestBuilder<?, ?> rb) {
    FeedEntryCategory category = this.socialBox.getPostType();
    for (SocialBoxPlugin plugin : this.plugins) {
      if (plugin.getType().isVisible(category)) {
        if (!plugin.collectRequestData(rb)) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public void focusTextArea() {
    String value = this.postText.getValue();

    boolean textEmpty = CharMatcher.whitespace().matchesAllOf(value);
    this.post.setEnabled(!textEmpty);

    this.postText.setFocus(true);
    this.postText.setCursorPos(value.length());
  }

  @Override
  public String getValue() {
    return this.postText.getValue();
  }

  @Override
  public boolean hasValue() {
    if (!CharMatcher.whitespace().matchesAllOf(this.postText.getValue()))
      return true;

    FeedEntryCategory category = this.socialBox.getPostType();
    for (SocialBoxPlugin<?> plugin : this.plugins) {
      if (plugin.getType().isVisible(category) && plugin.hasValue()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Attachments count only when a panel was set, it is visible, and it holds at least one child
   * widget.
   */
  private boolean hasAttachments() {
    return (this.fileAttachmentsPanel != null) && this.fileAttachmentsPanel.isVisible()
        && this.fileAttachmentsPanel.iterator().hasNext();
  }

  /**
   * Lowercases in the browser with its locale rules, through JavaScript's toLocaleLowerCase.
   */
  private native String toLocaleLowerCase(String value) /*-{
    return value.toLocaleLowerCase();
  }-*/;

  /**
   * Returns the first keyword found as a substring of the lowercased text, so a keyword inside a
   * longer word also matches. Returns null when there is no text area, no value, or no match.
   */
  private String findAttachmentKeyowrd() {
    if (this.postText == null) {
      return null;
    }

    String messageText = this.postText.getValue();
    if (messageText == null) {
      return null;
    }

    for (String attachmentKeyword : this.attachmentKeywords) {
      if (toLocaleLowerCase(messageText).contains(attachmentKeyword)) {
        return attachmentKeyword;
      }
    }
    return null;
  }

  @UiHandler("post")
  public void onPostToFollowers(ClickEvent e) {
    attemptPost(true);
  }

  /**
   * Tries three cases in order: a keyword with no attachments opens a warning; configured comment
   * updating triggers a reply-count check; otherwise the message is sent at once. Proceeding past
   * the warning reruns this method with the check off, so the second pass falls through to the
   * other two cases. Cancelling does nothing.
   */
  private void attemptPost(boolean checkForMissingAttachments) {
    final String detectedAttachmentKeyword =
        checkForMissingAttachments ? this.findAttachmentKeyowrd() : null;
    if (!this.hasAttachments() && detectedAttachmentKeyword != null) {
      this.showPostConfirmationDialog(this.text.missingAttachmentWarning(detectedAttachmentKeyword),
          this.text.postCancelButtonLabel(), this.text.postConfirmationButtonLabel(),
          this.getAttemptSendMessageCallback(false), null);
    }
    /*
     * If posting a comment on an event, check if entry has been updated since it was last
     * refreshed.
     */
    else if (this.updateComments != null) {
      final TopEventEntry currentEntry;
      // Checked exceptions from the Callable are rethrown unchecked, so a failing model lookup
      // aborts the post.
      try {
        currentEntry = this.getCurrentModel.call();
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }

      GetEventFeedEntryCommand getEntryCommand =
          new GetEventFeedEntryCommand(currentEntry.getId(), false, true);

      // The one-time response handler is registered before the command is fired below, so the
      // response is not missed.
      this.eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(
          this.eventBus, getEntryCommand, new CommandCallbackAdapter<GetEventFeedEntryResponse>() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void onSuccess(GetEventFeedEntryResponse result) {
              TopEventEntry updatedEntry = result.getFeedEntry();

              /*
               * If replyCount isn't equal, then there's at least one comment that will be
               * unseen.
               */
              if (updatedEntry.getReplyCount() != currentEntry.getReplyCount()) {
                // Proceed sends anyway, while cancel hands the freshly fetched entry to
                // updateComments instead of sending. For example, 3 known replies against 4
                // fetched opens this dialog; 3 against 3 sends directly.
                showPostConfirmationDialog(text.unseenCommentWarning(),
                    text.unseenCommentWarning_cancelButtonLabel(),
                    text.unseenCommentWarning_proceedButtonLabel(), getSendMessageCallback(),
                    getUpdateCommentsCallback(updateComments, updatedEntry));

              } else {
                socialBox.sendMessage();
              }
            }

            @Override
            public void onCatch(Class<GetEventFeedEntryResponse> responseClass,
                ErrorCodeException e) {
              // When the fetch fails, an alert is shown and nothing is sent.
              AlertBox.show(tempoText.yourCommentCouldntBePosted(),
                  tempoText.pleaseTryAgain());
            }
          }));
      this.eventBus.fireEvent(getEntryCommand);
    } else {
      // Just post a regular event
      this.socialBox.sendMessage();
    }
  }

  private Runnable getSendMessageCallback() {
    return new Runnable() {
      @Override
      public void run() {
        SocialBoxControlViewImpl.this.socialBox.sendMessage();
      }
    };
  }

  private Runnable getAttemptSendMessageCallback(final boolean checkForMissingAttachments) {
    return new Runnable() {
      @Override
      public void run() {
        SocialBoxControlViewImpl.this.attemptPost(checkForMissingAttachments);
      }
    };
  }

  /**
   * Captures the fetched entry, so the update uses server data and not the stale current model.
   */
  private Runnable getUpdateCommentsCallback(final Lambda<TopEventEntry, ?> updateFunction,
      final TopEventEntry newEntry) {
    return new Runnable() {
      @Override
      public void run() {
        updateFunction.execute(newEntry);
      }
    };
  }

  /**
   * The proceed label is passed first to buttons. OK runs onSubmit and cancel runs onCancel.
   */
  private void showPostConfirmationDialog(final String message, final String cancelButtonLabel,
      final String proceedButtonLabel, final Runnable onSubmit, final Runnable onCancel) {
    new AlertBox.Builder("").message(message)
        .buttons(proceedButtonLabel, cancelButtonLabel)
        .build(this.getPostConfirmationCallback(onSubmit, onCancel));
  }

  private AlertBox.ConfirmationCallback getPostConfirmationCallback(final Runnable onSubmit,
      final Runnable onCancel) {
    // Either runnable may be null, in which case that button only closes the dialog.
    return new AlertBox.ConfirmationCallback() {
      @Override
      public void onOk() {
        if (onSubmit != null) {
          onSubmit.run();
        }
      }

      @Override
      public void onCancel() {
        if (onCancel != null) {
          onCancel.run();
        }
      }
    };
  }

  @Override
  public Button getPostButton() {
    return this.post;
  }

  @Override
  public void refreshButtons() {
    // Whether posting is allowed is decided by the presenter's social box view, not by this view's
    // enabled flag.
    this.post.setEnabled(shouldEnable());
  }

  protected boolean shouldEnable() {
    return this.socialBox.getSocialBoxView().shouldEnable();
  }

  @Override
  public void setFileAttachmentPanel(final Panel panel) {
    this.fileAttachmentsPanel = panel;
    this.messageContainer.add(panel);
  }

  @Override
  public void setMaxLength(int maxLength) {
    // The limit is counted in bytes, not characters.
    this.postText.setMaxLengthInBytes(maxLength);
  }

  @Override
  public void setParticipantWidget(final IsWidget w) {
    int index = this.messageContainer.getWidgetIndex(this.postTextPanel) + 1;
    if (index >= this.messageContainer.getWidgetCount()) {
      this.messageContainer.add(w);
    } else {
      this.messageContainer.insert(w, index);
    }
  }

  @Override
  public void setPostButtonText(String postButtonText) {
    post.setText(postButtonText);
  }

  @Override
  public void setSocialBox(final SocialBoxPresenter socialBox) {
    this.socialBox = socialBox;
  }

  @Override
  public void setTab(FeedEntryCategory type, final IsWidget recipients) {
    final String value = this.getValue();

    if (!CharMatcher.whitespace().matchesAllOf(value)) {
      this.postText.switchToEditMode(value);
    }

    switch (type) {
      case POST:
        this.postText.setEmptyText(this.text.postEmptyText());
        this.post.setText(this.text.postButton());
        break;
      case MESSAGE:
        this.postText.setEmptyText(this.text.messageEmptyText());
        this.post.setText(this.text.messageButton());
        break;
      case SOCIAL_TASK:
        this.postText.setEmptyText(this.text.taskEmptyText());
        this.post.setText(this.text.taskButton());
        break;
      case KUDOS:
        this.postText.setEmptyText(this.text.kudosEmptyText());
        this.post.setText(this.text.kudosButton());
        break;
      default:
        // Do Nothing
        break;
    }

    for (SocialBoxPlugin<?> plugin : this.plugins) {
      if (plugin.getType().isVisible(type)) {
        plugin.getView().setVisible(true);
      } else {
        plugin.getView().setVisible(false);
      }
    }

    // The old recipients widget is always removed. With no recipients the container is hidden and
    // focus goes to the text.
    this.recipientsContainer.clear();

    if (recipients == null) {
      this.recipientsContainer.setVisible(false);
      this.postText.setFocus(true);
    } else {
      this.recipientsContainer.add(recipients);
      this.recipientsContainer.setVisible(true);
    }

    // Puts the cursor after the text kept from before the switch.
    this.postText.setCursorPos(value.length());
  }

  @Override
  public TextArea getTextArea() {
    return postText;
  }

  @UiHandler("postText")
  void onTextKeyUp(KeyUpEvent e) {
    this.refreshButtons();

    // TODO: only if we're not deleting
    if (this.checkPlugins) {
      checkPlugins();
    }
  }

  @UiHandler("postText")
  void onTextClick(ClickEvent e) {
    if (this.checkPlugins) {
      checkPlugins();
    }
  }

  @UiHandler("postText")
  void onTextBlur(BlurEvent e) {
    this.checkPlugins = true;
  }

  private void checkPlugins() {
    // Clears the flag first, so this runs once per focus. Only plugins visible for the current
    // type and without a value get a non-forced collapse, which leaves file attachments unchanged.
    this.checkPlugins = false;
    FeedEntryCategory category = this.socialBox.getPostType();
    for (SocialBoxPlugin<?> plugin : this.plugins) {
      if (plugin.getType().isVisible(category)) {
        if (!plugin.hasValue()) {
          plugin.collapse(false);
        }
      }
    }
  }

  private String getIdForElement(Element element) {
    String id = element.getId();
    // A null or blank id is replaced by a new unique id written back to the element.
    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(id))) {
      id = DOM.createUniqueId();
      element.setId(id);
    }
    return id;
  }

  private void setDebugIds() {
    this.post.ensureDebugId(POST_BUTTON_DEBUG_ID);
    this.postText.ensureDebugId(POST_TEXT_DEBUG_ID);
  }

  @Override
  public boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    for (SocialBoxPlugin<?> plugin : this.plugins) {
      plugin.setEnabled(enabled);
    }
    this.postText.setEnabled(enabled);
    refreshButtons();
  }
}
