/*
 * Abstract view of one feed entry that fills a bound template with the author, message, avatar,
 * date metadata and attachments. The author name reuses the avatar base's click-through and hover
 * handling, so both widgets reach the same presenter callbacks. Attachments are sorted into image,
 * PDF or plain file widgets by link type and MIME type, and then a deferred pass sets image
 * borders on the panel. Date rendering is delegated to the injected metadata view, whose date can
 * be refreshed later through the scheduler.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.css.tempo.TempoResources;
import com.torneno.gwt.tempo.client.component.AbstractMetadataView;
import com.torneno.gwt.tempo.client.component.FeedEntryComponent;
import com.torneno.gwt.tempo.client.component.TempoAuthor;
import com.torneno.gwt.tempo.client.component.TempoMessage;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.ThumbnailableLink;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.TalsatraUIResources;
import com.torneno.gwt.ui.components.AttachmentsPanel;
import com.torneno.gwt.ui.components.FileAttachment;
import com.torneno.gwt.ui.components.ImageAttachment;
import com.torneno.gwt.ui.components.PDFAttachment;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.common.exceptions.TalsatraRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

import java.sql.Timestamp;
import java.util.List;

public abstract class AbstractEventEntryView extends AbstractAvatarViewImpl<EventEntryView.Presenter> implements
    EventEntryView {
  /**
   * GWT Messages: a count of 1 gives "1 attachment not available", while 0 or 3 use the default
   * form, e.g. "3 attachments not available".
   */
  interface Text extends Messages {
    @LocalizableResource.Meaning("Download link title")
    @Messages.DefaultMessage("Download {0}")
    String downloadLinkTitle(String title);

    @LocalizableResource.Meaning("Unavailable attachments message")
    @Messages.DefaultMessage("{0} attachments not available")
    @Messages.AlternateMessage({"one", "1 attachment not available"})
    String unavailableAttachmentsMessage(@Messages.PluralCount int count);
  }

  public static final String             ATTACHMENTS_PANEL_STYLE     = "feed_entry_attachment";
  public static final String             UNAVAILABLE_ATTACHMENTS_STYLE = "attachment_error";
  /**
   * Exact-match list: a type such as "image/svg+xml" or "image/x-icon" is not treated as an image.
   */
  public static final List<String>       IMAGE_MIME_TYPES            = Lists.newArrayList("image/gif", "image/jpeg",
                                                                         "image/bmp", "image/png", "image/ico");
  private static final Text              TEXT                        = GWT.create(Text.class);

  @UiField
  FeedEntryComponent                     panel;
  @UiField
  TempoMessage                           message;
  @UiField
  TempoAuthor                            author;
  @UiField
  AttachmentsPanel                       attachmentsPanel;
  /**
   * Not template-bound; it comes from the constructor and supplies the date and favourite
   * controls.
   */
  AbstractMetadataView                   metadata;

  protected final Scheduler              scheduler;
  protected final TempoText              tempoText;

  /**
   * Also fills the inherited userProfileCallout, which the avatar base uses on hover-out and
   * unload.
   */
  public AbstractEventEntryView(final Scheduler scheduler, TempoText tempoText,
                                UserProfileCalloutComponent userProfileCallout, AbstractMetadataView metadata) {
    this.scheduler = scheduler;
    this.metadata = metadata;
    this.tempoText = tempoText;
    this.userProfileCallout = userProfileCallout;
    this.attachmentsPanel = new AttachmentsPanel();
  }

  @Override
  protected void initWidget(Widget widget) {
    super.initWidget(widget);
    // The author name gets the same click-through behaviour as the avatar and starts styled as a
    // link; setAuthor downgrades it to a label when it has no links.
    author.addClickHandler(clickThroughHandler);
    author.setDisplayType(TempoAuthor.Type.AUTHOR, TempoAuthor.DisplayStyle.LINK);
    attachmentsPanel.setStylePrimaryName(TalsatraUIResources.RESOURCES.feedsStyle().feedEntryAttachment());
    // Hidden until setAttachmentsVisible(true) is called.
    attachmentsPanel.setVisible(false);
  }

  void initArrow(Image arrow) {
    // Removing the width and height attributes leaves the arrow's size to the feed style class;
    // alt and title share the same text.
    arrow.setStyleName(TalsatraUIResources.RESOURCES.feedsStyle().arrowIcon());
    Element arrowElement = arrow.getElement();
    arrowElement.setAttribute("alt", ENTRY_TEXT.sentTo());
    arrowElement.setAttribute("title", ENTRY_TEXT.sentTo());
    arrowElement.removeAttribute("width");
    arrowElement.removeAttribute("height");
  }

  @Override
  public void addMouseHandlersToAuthor(TempoAuthor author) {
    // Registers only the click-through handler; hover behaviour is added separately through
    // addHoverHandlers.
    author.addClickHandler(clickThroughHandler);
  }

  @Override
  public void addHoverHandlers(TempoAuthor author) {
    // Routes hover events on another author widget into the avatar base's shared profile-callout
    // timer.
    author.addMouseOverHandler(new MouseOverHandler() {
      @Override
      public void onMouseOver(MouseOverEvent event) {
        onUserProfileMouseOver(event);
      }
    });
    author.addMouseOutHandler(new MouseOutHandler() {
      @Override
      public void onMouseOut(MouseOutEvent event) {
        onUserProfileMouseOut(event);
      }
    });
  }

  @Override
  public void setAllowDrillIntoEntry(boolean allow) {
    // Only false has an effect; true does not turn a label back into a link.
    if (!allow) {
      metadata.getDate().displayAsLabel();
    }
  }

  @Override
  public void setMessage(SafeHtml html) {
    message.setHTML(html);
  }

  @Override
  public void setExpandedMessageView(boolean expanded) {
    message.setExpandedView(expanded);
  }

  @Override
  public void setPublished(Timestamp date) {
    metadata.getDate().setTimestamp(date);
  }

  @Override
  public void reDisplayDate() {
    // Deferred so the date is re-rendered after the current event has finished; this uses the
    // injected scheduler.
    scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        metadata.getDate().update();
      }
    });
  }

  @Override
  public void setAvatar(Link avatarLink, SafeUri userStatsLink, SafeUri userRecordApiLink) {
    // The rounded style is applied only for a non-blank record link. Both links are set even when
    // null, while a missing or blank href keeps the current image source.
    if (userRecordApiLink != null && !StringUtils.isBlank(userRecordApiLink.asString())) {
      avatar.switchToRoundedAvatar();
    }
    avatar.setUserStatsLink(userStatsLink);
    avatar.setUserRecordApiLink(userRecordApiLink);
    if (avatarLink != null && !StringUtils.isBlank(avatarLink.getHref())) {
      avatar.setSrc(avatarLink.getHref());
    }
  }

  @Override
  public void setAuthor(String displayName, SafeUri userStatsLink, SafeUri userRecordApiLink) {
    // A null name keeps the existing text.
    if (displayName != null) {
      author.setText(displayName);
    }
    // With neither link the author shows as plain text; otherwise the link style set in initWidget
    // stays and only the non-null links are replaced.
    if (userStatsLink == null && userRecordApiLink == null) {
      author.setDisplayType(TempoAuthor.Type.AUTHOR, TempoAuthor.DisplayStyle.LABEL);
    } else {
      if (userStatsLink != null) {
        author.setUserStatsLink(userStatsLink);
      }
      if (userRecordApiLink != null) {
        author.setUserRecordApiLink(userRecordApiLink);
      }
    }
  }

  @Override
  public void setViewDetailsHref(final String href) {
  }

  @Override
  public void setImageAltText(String altText) {
    avatar.setAlt(altText);
  }

  @Override
  public void addAttachments(List<Link> visibleAttachments) {
    // Computed up front so each image widget knows whether it has siblings; e.g. a PNG thumbnail,
    // a JPEG thumbnail and a plain DOCX link give true, two image widgets and one file widget.
    boolean hasMultipleImageAttachments = hasMultipleImageAttachments(visibleAttachments);
    for (Link attachment : visibleAttachments) {
      // Only thumbnailable links are checked against MIME types; any other link becomes a file
      // widget whatever its type.
      if (attachment instanceof ThumbnailableLink) {
        if (isImage(attachment)) {
          // isComment is true only when this view is a CommentFeedEntryViewImpl.
          addImageAttachment(
              (ThumbnailableLink) attachment,
              this instanceof CommentFeedEntryViewImpl,
              hasMultipleImageAttachments);
        } else if (isPdf(attachment)) {
          addPDFAttachment((ThumbnailableLink) attachment);
        } else {
          // A thumbnailable link that is neither an image nor a PDF aborts the loop with the
          // attachment's title; widgets added before it stay in the panel.
          throw new TalsatraRuntimeException(ErrorCode.UNRECOGNIZABLE_THUMBNAIL_TYPE, new Object[] {attachment.getTitle()});
        }
      } else {
        addFileAttachment(attachment);
      }
    }

    // Runs after this call returns, once the panel holds every new widget; it is scheduled even
    // when the list is empty.
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        attachmentsPanel.setImageBorders();
      }
    });
  }

  @Override
  public void addUnavailableAttachmentsMessage(final int unavailableCount) {
    // The resulting text is passed to HTMLPanel as HTML markup.
    final String message = TEXT.unavailableAttachmentsMessage(unavailableCount);
    final HTMLPanel messagePanel = new HTMLPanel(message);
    messagePanel.setStylePrimaryName(TempoResources.TEMPO_CSS.tempo().attachmentError());

    attachmentsPanel.addUnavailableAttachmentsMessage(messagePanel);
  }

  @Override
  public void setAttachmentsVisible(boolean visible) {
    attachmentsPanel.setVisible(visible);
  }

  @VisibleForTesting
  protected void addImageAttachment(ThumbnailableLink imageAttachment, boolean isComment, boolean hasMultipleImageAttachments) {
    ImageAttachment attachmentWidget = new ImageAttachment(
        imageAttachment.getOpaqueContentId(),
        imageAttachment.getTitle(),
        imageAttachment.getDetails(),
        imageAttachment.getHref());
    // Both flags are passed unchanged to the panel.
    attachmentsPanel.addImageAttachment(attachmentWidget, isComment, hasMultipleImageAttachments);
  }

  @VisibleForTesting
  protected void addPDFAttachment(ThumbnailableLink pdfAttachment) {
    // The opaque content id doubles as the icon, and the hover text reads "Download <title>".
    PDFAttachment attachmentWidget = new PDFAttachment();
    attachmentWidget.setLinkLabel(pdfAttachment.getTitle());
    attachmentWidget.setLinkHref(pdfAttachment.getHref());
    attachmentWidget.setLinkHoverText(TEXT.downloadLinkTitle(pdfAttachment.getTitle()));
    attachmentWidget.setLinkMimeType(pdfAttachment.getMimeType());
    attachmentWidget.setDetails(pdfAttachment.getDetails());
    attachmentWidget.setIcon(pdfAttachment.getOpaqueContentId());
    attachmentsPanel.addPDFAttachment(attachmentWidget);
  }

  @VisibleForTesting
  protected void addFileAttachment(Link fileAttachment) {
    // Same as the PDF case but without an icon.
    FileAttachment attachmentWidget = new FileAttachment();
    attachmentWidget.setLinkLabel(fileAttachment.getTitle());
    attachmentWidget.setLinkHref(fileAttachment.getHref());
    attachmentWidget.setLinkHoverText(TEXT.downloadLinkTitle(fileAttachment.getTitle()));
    attachmentWidget.setLinkMimeType(fileAttachment.getMimeType());
    attachmentWidget.setDetails(fileAttachment.getDetails());
    attachmentsPanel.addFileAttachment(attachmentWidget);
  }

  private boolean hasMultipleImageAttachments(List<Link> visibleAttachments) {
    // Counts only thumbnailable links with an image MIME type and stops at the second; e.g. a PNG
    // thumbnail plus a PNG plain link returns false.
    int imageAttachmentCount = 0;
    for (Link attachment : visibleAttachments) {
      if (attachment instanceof ThumbnailableLink) {
        if (isImage(attachment)) {
          imageAttachmentCount++;
          if (imageAttachmentCount > 1)
            return true;
        }
      }
    }
    return false;
  }

  private boolean isImage(Link attachment) {
    String mimeType = attachment.getMimeType();
    return IMAGE_MIME_TYPES.contains(mimeType);
  }
  private boolean isPdf(Link attachment) {
    String mimeType = attachment.getMimeType();
    // Substring match, so "application/pdf" qualifies; it is only consulted after isImage fails.
    return mimeType.contains("pdf");
  }
}
