/*
 * Base view for feed entries that can be replied to. It owns the comments panel, the record tags
 * panel and the file attachments plugin, and it sends clicks on the comment, favorite, delete and
 * date controls and on the show/hide comment links to the presenter given to setPresenter. init
 * runs the subclass doInit once. The subclass binds its template and calls initWidget, as the
 * broadcast view does, which wires the handlers and wraps the comment list in commentsContainer.
 * The attachments plugin only exists after setPresenter, so the methods that use it need that call
 * first.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.ui.suggest.RecordPickerItem;
import com.talsatra.gwt.components.ui.suggest.RecordSelectionPanel;
import com.torneno.gwt.tempo.client.component.CommentsPanel;
import com.torneno.gwt.tempo.client.component.ReplyableMetadataView;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.socialbox.CommentPostRequestBuilder;
import com.torneno.gwt.tempo.client.socialbox.PendingPostController;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxFileAttachments;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxFileUpload;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPluginType;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPresenter;
import com.torneno.gwt.ui.Has;
import com.torneno.gwt.ui.adapters.HasAdapter;
import com.torneno.gwt.ui.components.TextArea;
import com.torneno.gwt.utils.Lambda;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class AbstractReplyableFeedEntryView extends AbstractEventEntryView implements ReplyableFeedEntryView
{
  /**
   * Created in the constructor instead of by the template (provided = true), so it exists before
   * binding and before initWidget wires its links.
   */
  @UiField(provided = true)
  CommentsPanel commentsPanel;

  /**
   * Made visible by expectRecordTags and filled by setRecordTags.
   */
  @UiField(provided = true)
  RecordSelectionPanel recordTagsPanel;

  /**
   * Null until initWidget runs, so reset, clearComments, addComment and reDisplayDate need the
   * template bound first.
   */
  private Has<CommentFeedEntryView> commentsContainer;
  /**
   * Kept apart from the superclass presenter so the comment and metadata handlers can reach the
   * replyable callbacks; reset and onUnload set it to null.
   */
  private ReplyableFeedEntryView.Presenter presenter;
  /**
   * A new instance is created on each setPresenter call and passed to the post box's addPlugin.
   */
  private SocialBoxFileAttachments attachmentsPlugin;

  /**
   * The same object is passed to the superclass, kept here with its replyable type to reach the
   * comment, favorite, delete and date controls.
   */
  private final ReplyableMetadataView metadata;

  /**
   * Set only once doInit has finished; it stops init from running twice and stops reset from
   * touching widgets that are not built yet.
   */
  protected boolean initialized = false;

  public AbstractReplyableFeedEntryView(final Scheduler scheduler, final TempoText tempoText, final UserProfileCalloutComponent userProfileCallout, final ReplyableMetadataView metadata,
      final EventBus eventBus)
  {
    super(scheduler, tempoText, userProfileCallout, metadata);
    this.metadata = metadata;
    this.recordTagsPanel = new RecordSelectionPanel();
    commentsPanel = new CommentsPanel(eventBus);
  }

  @Override
  public void configureCommentUpdating(final Callable<TopEventEntry> getModel, final Lambda<TopEventEntry, ?> updateComments)
  {
    // Both callbacks go down to the comment text input; this view never calls them itself.
    commentsPanel.getPostMessage().getTextInput().configureCommentUpdating(getModel, updateComments);
  }

  @Override
  public void reset()
  {
    if (initialized)
    {
      commentsPanel.reset();
      commentsContainer.clear();
      presenter = null;
      // Subclass cleanup runs last, after the shared comment state is cleared.
      doReset();
    }
  }

  @Override
  public final void init()
  {
    if (initialized)
    {
      return;
    }

    // The date timestamp is cleared before the subclass builds its widgets.
    metadata.getDate().setTimestamp(null);
    doInit();
    // Set only after doInit returns, so if doInit throws, a later init call runs it again.
    initialized = true;
  }

  protected abstract void doInit();

  protected abstract void doReset();

  @Override
  protected void initWidget(final Widget widget)
  {
    // Handlers are added after the template is bound, so author and the metadata controls exist by
    // then.
    super.initWidget(widget);
    addPresenterCallbacks();

    // Wraps the comments list so comments can be added, cleared and iterated as
    // CommentFeedEntryView items.
    commentsContainer = new HasAdapter<CommentFeedEntryView>(commentsPanel.getComments());

    // Mouse-over and mouse-out on the author are passed to the superclass's user profile handling.
    author.addMouseOverHandler(new MouseOverHandler()
    {
      @Override
      public void onMouseOver(final MouseOverEvent event)
      {
        onUserProfileMouseOver(event);
      }
    });

    author.addMouseOutHandler(new MouseOutHandler()
    {
      @Override
      public void onMouseOut(final MouseOutEvent event)
      {
        onUserProfileMouseOut(event);
      }
    });
  }

  @Override
  public void clearComments()
  {
    commentsContainer.clear();
  }

  /**
   * Must run before blur handling, abortAllAttachmentUploads or addFileUploads, since all of them
   * use attachmentsPlugin; each call creates a fresh plugin bound to the text input's marker.
   */
  public void setPresenter(final ReplyableFeedEntryView.Presenter presenter)
  {
    super.setPresenter(presenter);
    this.presenter = presenter;
    attachmentsPlugin = new SocialBoxFileAttachments(this, commentsPanel.getPostMessage().getTextInput().getMarker());
    commentsPanel.getPostMessage().addPlugin(attachmentsPlugin);
  }

  @Override
  public void addComment(final CommentFeedEntryView comment)
  {
    // Adding a comment also makes the post box visible.
    commentsPanel.getPostMessage().setVisible(true);
    commentsContainer.add(comment);
  }

  @Override
  public void reDisplayDate()
  {
    super.reDisplayDate();

    // Comment dates are refreshed only when there is at least one comment, in a deferred command
    // that runs after the current browser event has been handled.
    if (commentsContainer.iterator().hasNext())
    {
      scheduler.scheduleDeferred(new Scheduler.ScheduledCommand()
      {
        @Override
        public void execute()
        {
          // The container is read when the command runs, so comments added or cleared before then
          // are taken into account.
          for (CommentFeedEntryView comment : commentsContainer)
          {
            comment.reDisplayDate();
          }
        }
      });
    }
  }

  /**
   * Called once from initWidget; each handler reads the presenter field when it fires, so a
   * presenter set later is still reached.
   */
  private void addPresenterCallbacks()
  {
    commentsPanel.getShowAllCommentsLink().addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(final ClickEvent event)
      {
        // The presenter receives the current draft text of the post box.
        presenter.onShowAllComments(commentsPanel.getPostMessage().getValue());
      }
    });

    commentsPanel.getHideCommentsLink().addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(final ClickEvent event)
      {
        presenter.onHideComments(commentsPanel.getPostMessage().getValue());
      }
    });

    commentsPanel.getPostMessage().addBlurHandler(new Runnable()
    {
      @Override
      public void run()
      {
        // Skips the call when reset or onUnload has cleared the presenter.
        if (presenter != null)
        {
          presenter
              .onPostCommentBlur(StringUtils.isNotBlank(commentsPanel.getPostMessage().getValue()) || attachmentsPlugin.hasValue());
        }
      }
    });

    metadata.getComment().addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(final ClickEvent event)
      {
        // The metadata comment control only shows and focuses the post box; the presenter is not
        // told.
        commentsPanel.getPostMessage().showAndFocus();
      }
    });

    metadata.getFavorite().addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(final ClickEvent event)
      {
        presenter.onClickFavorite();
      }
    });

    metadata.getDelete().addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(final ClickEvent event)
      {
        presenter.onDelete();
      }
    });

    metadata.getDate().addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(final ClickEvent event)
      {
        presenter.onViewDetails();
      }
    });
  }

  @Override
  public void setViewDetailsHref(final String href)
  {
    // The date control carries the details link, and its click also reaches
    // presenter.onViewDetails.
    metadata.getDate().setHref(href);
  }

  @Override
  public void setCommentMaxLength(final int max)
  {
    commentsPanel.getPostMessage().setMaxLength(max);
  }

  @Override
  public void setPostCommentVisible(final boolean visible)
  {
    commentsPanel.getPostMessage().setVisible(visible);
  }

  @Override
  public void setPostCommentEnabled(final boolean enabled)
  {
    commentsPanel.getPostMessage().setEnabled(enabled);
  }

  @Override
  public void setFavorite(final boolean favorite)
  {
    metadata.setFavorite(favorite);
  }

  @Override
  public void setComment(final String comment)
  {
    // Blank comments are ignored, which leaves any text already in the box; non-blank text puts
    // the post box into edit mode with it.
    if (StringUtils.isNotBlank(comment))
    {
      commentsPanel.getPostMessage().setValueEditMode(comment);
    }
  }

  @Override
  protected void onUnload()
  {
    super.onUnload();
    // Drops the presenter when the widget is detached, as reset also does.
    this.presenter = null;
  }

  @Override
  public void setDeleteVisibility(final boolean visible)
  {
    metadata.getDelete().setVisible(visible);
  }

  @Override
  public void setShowAllCommentsLinkVisible(final boolean visible)
  {
    commentsPanel.getShowAllCommentsLink().setVisible(visible);
  }

  @Override
  public void setShowAllCommentsPanelVisible(final boolean visible)
  {
    // Same panel as setShowAllCommentPanelVisible below.
    commentsPanel.getShowAllCommentsPanel().setVisible(visible);

  }

  @Override
  public void setHideCommentsLinkVisible(final boolean visible)
  {
    commentsPanel.getHideCommentsLink().setVisible(visible);

  }

  @Override
  public void setHideCommentsLinkText(final String text)
  {
    commentsPanel.getHideCommentsLink().setText(text);

  }

  @Override
  public void setShowAllCommentsLinkText(final String text)
  {
    commentsPanel.getShowAllCommentsLink().setText(text);
  }

  @Override
  public void setShowAllCommentPanelVisible(final boolean visible)
  {
    // Same effect as setShowAllCommentsPanelVisible.
    commentsPanel.getShowAllCommentsPanel().setVisible(visible);
  }

  @Override
  public void expectRecordTags()
  {
    recordTagsPanel.setVisible(true);
  }

  @Override
  public void setRecordTags(final List<RecordPickerItem> recordPickerItems)
  {
    recordTagsPanel.setValue(recordPickerItems);
  }

  /**
   * The category has no visible effect in this base view.
   */
  @Override
  public void setCategory(FeedEntryCategory category)
  {
  }

  @Override
  public PendingPostController addWidgetPending(IsWidget w, SocialBoxPluginType type)
  {
    return commentsPanel.addWidgetPending(w, type);
  }

  @Override
  public void addWidget(IsWidget w, SocialBoxPluginType type)
  {
    commentsPanel.addWidget(w, type);
  }

  /**
   * This overload takes the social box presenter and hands it to the comments panel; it does not
   * replace the replyable presenter held here.
   */
  @Override
  public void setPresenter(SocialBoxPresenter presenter)
  {
    commentsPanel.setPresenter(presenter);
  }

  @Override
  public boolean shouldEnable()
  {
    return commentsPanel.shouldEnable();
  }

  @Override
  public boolean collectPostData(CommentPostRequestBuilder rb)
  {
    return commentsPanel.getPostMessage().collectPostData(rb);
  }

  @Override
  public TextArea getTextArea()
  {
    return commentsPanel.getTextArea();
  }

  @Override
  public void abortAllAttachmentUploads()
  {
    // Pending uploads are aborted by collapsing the attachments plugin with true, so setPresenter
    // must have run.
    attachmentsPlugin.collapse(true);
  }

  @Override
  public SocialBoxFileAttachments getAttachmentsPlugin()
  {
    return attachmentsPlugin;
  }

  @Override
  public void addFileUploads(final List<SocialBoxFileUpload> fileUploads)
  {
    // In list order, each upload is registered with the attachments plugin, and its view is added
    // to the comments panel as a file attachment widget.
    for(SocialBoxFileUpload fileUpload : fileUploads)
    {
      attachmentsPlugin.addUpload(fileUpload);
      addWidget(fileUpload.getView(), SocialBoxPluginType.FILE_ATTACHMENT);
    }
  }

  @VisibleForTesting
  public CommentsPanel getCommentsPanel()
  {
    return commentsPanel;
  }
}
