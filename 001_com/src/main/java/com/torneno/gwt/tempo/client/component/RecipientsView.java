/*
 * Shows the recipients of an entry as a comma-separated list. When truncation is on, only the
 * first three stay visible and the rest fold behind an "n others" link. The view can be reused:
 * init binds the template only once, and reset empties the list. addTargetedRecipient turns each
 * actor into a TempoAuthor, appends it with any separator, hides the overflow, and lets the
 * delegate attach its mouse and hover handlers. showTruncatedRecipients reveals everything that
 * was hidden.
 */
package com.torneno.gwt.tempo.client.component;

import com.talsatra.gwt.components.ui.AUIAnchor;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.ui.AbstractEventEntryView;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.Recyclable;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

public class RecipientsView extends Composite implements IsView, Recyclable {

  interface RecipientsViewUiBinder extends UiBinder<Widget, RecipientsView> {
  }

  private static RecipientsViewUiBinder uiBinder = GWT.create(RecipientsViewUiBinder.class);
  private static final RecipientsText TEXT = GWT.create(RecipientsText.class);
  
  @UiField protected Style style;
  @UiField protected FlowPanel recipients;
  
  private static final int MAX_VISIBLE_RECIPIENTS = 3;

  private int recipientCount = 0;
  private boolean initialized = false;
  private boolean truncateRecipients = true;
  private boolean showCurrentUserAsMe = false;

  private Anchor moreMessagesLink;
  private final List<Widget> hiddenRecipients = Lists.newArrayList();
  /**
   * Holds the fourth recipient aside. It stays visible if exactly four arrive, and is hidden once
   * a fifth arrives.
   */
  private TempoAuthor recipientMaxPlusOne;

   public RecipientsView()
  {
    init();
  }

  @Override
  public void init() {
    // Guards against binding twice when a recycled view is initialized again.
    if (!initialized) {
      initWidget(uiBinder.createAndBindUi(this));
      initialized = true;
    }
  }
  
  @Override
  public void reset() {
    recipientCount = 0;
    hiddenRecipients.clear();
    // Clearing the panel also removes the "others" link widget; truncateRecipients and
    // showCurrentUserAsMe keep their values.
    recipients.clear();
  }

  public void setShowCurrentUserAsMe(boolean asMe) {
    // Only allowed before any widget is added, because labels already built are not redone.
    if (recipients.getWidgetCount() != 0) {
      throw new IllegalStateException("Cannot change showCurrentUserAsMe value after" +
          " recipients have been added.");
    }
    showCurrentUserAsMe = asMe;
  }

  public void setTruncateRecipients(boolean truncateRecipients){
    this.truncateRecipients = truncateRecipients;
    // Turning truncation off reveals the hidden recipients; turning it back on does not hide them
    // again.
    if (!truncateRecipients){
      showTruncatedRecipients();
    }
  }

  public void addTargetedRecipient(TempoActor recipientLink, AbstractEventEntryView delegate) {
    TempoAuthor recipient = toTempoAuthor(recipientLink);
    InlineLabel comma = null;
    // Only the second and later recipients get a comma, so comma is non-null whenever the count is
    // above three.
    if (recipientCount > 0) {
      comma = new InlineLabel(", ");
      recipients.add(comma);
    }
    recipients.add(recipient);
    recipientCount++;
    if (truncateRecipients) {
      // Trace with A to E: D (count 4) is kept visible. E (count 5) hides D, appends the link
      // after D, then hides E and its comma. The comma before D stays visible, so the list reads
      // "A, B, C, 2 others…".
      if (recipientCount == MAX_VISIBLE_RECIPIENTS + 1) {
        recipientMaxPlusOne = recipient;
      } else if (recipientCount > MAX_VISIBLE_RECIPIENTS) {
        if (recipientCount == MAX_VISIBLE_RECIPIENTS + 2) {
          recipientMaxPlusOne.setVisible(false);
          hiddenRecipients.add(recipientMaxPlusOne);
          addMoreMessagesLink();
        }
        recipient.setVisible(false);
        comma.setVisible(false);
        hiddenRecipients.add(comma);
        hiddenRecipients.add(recipient);
        // Shows the number past the first three: a count of 5 gives 2, and 6 gives 3.
        moreMessagesLink.setText(TEXT.multipleAdditional(recipientCount - MAX_VISIBLE_RECIPIENTS));
      }
    }
    // The delegate entry view attaches its author mouse and hover handlers to each recipient,
    // whether visible or hidden.
    delegate.addMouseHandlersToAuthor(recipient);
    delegate.addHoverHandlers(recipient);
  }

  private TempoAuthor toTempoAuthor(TempoActor recipientLink) {
    
    TempoAuthor recipient = new TempoAuthor();

    // Use label instead of link when displaying the current user name.
    if (showCurrentUserAsMe && recipientLink.isMe()) {
      recipient.setText(TEXT.me());
      recipient.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LABEL);
      return recipient;
    }

    // A recipient without a user record link is shown as plain text instead of a link.
    if (recipientLink.getUserRecordLink() == null) {
      recipient.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LABEL);
    } else {
      recipient.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LINK);
    }
    recipient.setText(recipientLink.getDisplayName());
    recipient.setUserRecordApiLink(recipientLink.getUserRecordLink());
    recipient.setUserStatsLink(recipientLink.getUserStatsLink());
    return recipient;
  }

  private void addMoreMessagesLink() {
    moreMessagesLink = new AUIAnchor();
    moreMessagesLink.addStyleName(style.nOthersMessage());
    
    moreMessagesLink.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        showTruncatedRecipients();
      }
    });

    recipients.add(moreMessagesLink);
  }

  private void showTruncatedRecipients() {
    // hiddenRecipients holds both names and their commas, so the full list comes back with its
    // separators.
    for (Widget w : hiddenRecipients) {
      w.setVisible(true);
    }
    if (moreMessagesLink != null) {
      moreMessagesLink.setVisible(false);
    }
  }

  protected interface Style extends CssResource {
    String nOthersMessage();
  }

  interface RecipientsText extends Messages {
    @DefaultMessage("Me")
    @Meaning("Me")
    String me();

    @DefaultMessage("{0} others…")
    @Meaning("Text for link shown when more than MAX+1 recipients are present.")
    String multipleAdditional(int n);
  }
}
