/*
 * Broadcast entry view built from a UiBinder template on top of the replyable base view. doInit
 * binds the template, adds the broadcast style, rounds the avatar and sets up the arrow, and
 * doReset clears the recipients. Recipients, the open state, recipient truncation and the
 * participants hover panel are passed on to the recipients view and the broadcast metadata view.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.css.tempo.TempoResources;
import com.torneno.gwt.tempo.client.component.BroadcastMetadataView;
import com.torneno.gwt.tempo.client.component.RecipientsView;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.List;

public class BroadcastFeedEntryViewImpl extends AbstractReplyableFeedEntryView implements BroadcastFeedEntryView
{
  interface BroadcastFeedEntryViewUiBinder extends UiBinder<Widget, BroadcastFeedEntryViewImpl> {}

  /**
   * Created once by GWT.create from the nested interface and shared by all instances.
   */
  private static BroadcastFeedEntryViewUiBinder uiBinder = GWT.create(BroadcastFeedEntryViewUiBinder.class);

  @UiField
  Image arrow;
  @UiField
  RecipientsView recipients;
  /**
   * The template uses this injected instance, and the constructor also gives it to the base view,
   * so the comment, favorite, delete and date handlers wired there live on it.
   */
  @UiField(provided = true)
  final BroadcastMetadataView metadata;

  /**
   * Supplies the CSS resource to the template.
   */
  @UiField(provided = true)
  final TempoResources resources = TempoResources.TEMPO_CSS;

  @Inject
  public BroadcastFeedEntryViewImpl(final Scheduler scheduler, final TempoText tempoText, final UserProfileCalloutComponent userProfileCallout, final BroadcastMetadataView metadata,
      final EventBus eventBus)
  {
    super(scheduler, tempoText, userProfileCallout, metadata, eventBus);
    this.metadata = metadata;
  }

  @Override
  public void doInit()
  {
    // Binding fills the UiField widgets used on the next lines, and the base initWidget then wires
    // the comment and metadata handlers.
    initWidget(uiBinder.createAndBindUi(this));

    addStyleDependentName("broadcast");
    avatar.switchToRoundedAvatar();

    initArrow(arrow);
  }

  @Override
  public void doReset()
  {
    recipients.reset();
  }

  @Override
  public void setCategory(FeedEntryCategory category)
  {
  }

  /**
   * Group targeting has no effect on broadcast entries.
   */
  @Override
  public void setIsTargetedToGroup(final boolean targeted)
  {
    //Do nothing
  }

  @Override
  public void addRecipients(final List<TempoActor> recipientLinks)
  {
    // Each recipient is added in list order as a targeted recipient, with this view passed along.
    for (TempoActor recipientLink : recipientLinks)
    {
      recipients.addTargetedRecipient(recipientLink, this);
    }
  }

  @Override
  public void setPresenter(final BroadcastFeedEntryView.Presenter presenter)
  {
    // Goes to the base setPresenter, which also builds the attachments plugin.
    super.setPresenter(presenter);
  }

  @Override
  public void setOpenEntry(final boolean open)
  {
    metadata.setOpenEntry(open);
  }

  @Override
  public void setAllowDrillIntoEntry(final boolean allow)
  {
    super.setAllowDrillIntoEntry(allow);
    // Recipients are truncated exactly when drilling into the entry is allowed.
    recipients.setTruncateRecipients(allow);
  }

  @Override
  public void initHoverPanel(final List<TempoActor> recipientLinks, final ClickHandler addButtonClickHandler, final SafeUri apiLink)
  {
    metadata.initHoverPanel(recipientLinks, addButtonClickHandler, apiLink);
  }

  @Override
  public List<TempoActor> getSelectedParticipants()
  {
    // Read from the same metadata view that initHoverPanel configures.
    return metadata.getSelectedParticipants();
  }
}
