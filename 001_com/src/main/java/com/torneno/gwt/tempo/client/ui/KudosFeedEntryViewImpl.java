/*
 * Renders a kudos feed entry from a UiBinder template, leaving shared replyable-entry behaviour to
 * AbstractReplyableFeedEntryView. The injected metadata view goes to the base constructor and is
 * also kept as a provided UiField, so the template shows that same instance. setRecipient shows
 * the recipient's name either as a plain label or as a link with mouse and hover handlers.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.RelativeTimeFormat;
import com.torneno.gwt.tempo.client.component.BusinessEventMetadataView;
import com.torneno.gwt.tempo.client.component.TempoAuthor;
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
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.List;

public class KudosFeedEntryViewImpl extends AbstractReplyableFeedEntryView implements KudosFeedEntryView {

	/**
	 * With provided=true UiBinder takes this field as it is instead of creating the widget, so it
	 * must be assigned before createAndBindUi runs in doInit.
	 */
	@UiField(provided=true) BusinessEventMetadataView metadata;
	@UiField TempoAuthor recipient;

  @Inject
  public KudosFeedEntryViewImpl(Scheduler scheduler, TempoText tempoText,
      RelativeTimeFormat timeFormatter, UserProfileCalloutComponent userProfileCallout,
      BusinessEventMetadataView metadata, EventBus eventBus) {
    super(scheduler, tempoText, userProfileCallout, metadata, eventBus);
    this.metadata = metadata;
  }
  
  private static KudosEventFeedEntryViewUiBinder uiBinder = GWT
      .create(KudosEventFeedEntryViewUiBinder.class);
  
  @Override
  public void setCategory(FeedEntryCategory category) {
  }
  
  @Override
  protected void doInit() {
    // Binding fills recipient and the other template fields; setRecipient dereferences recipient,
    // so doInit must have run before it is called.
    initWidget(uiBinder.createAndBindUi(this));
    
    avatar.switchToRoundedAvatar();
  }
  
  @Override
  protected void doReset() {
  }

  @Override
  public void setPresenter(KudosFeedEntryView.Presenter presenter) {
  	super.setPresenter(presenter);
  }

  @Override
  public void setRecipient(TempoActor recipientLink) {
  	recipient.setText(recipientLink.getDisplayName());
  	// Without a user-stats link the name is shown as a label with no links or handlers;
  	// recipientLink itself must not be null.
  	if(recipientLink.getUserStatsLink() == null) {
  		recipient.setDisplayType(TempoAuthor.Type.AUTHOR, TempoAuthor.DisplayStyle.LABEL);
  	} else {
  		recipient.setDisplayType(TempoAuthor.Type.AUTHOR, TempoAuthor.DisplayStyle.LINK);
  		recipient.setUserRecordApiLink(recipientLink.getUserRecordLink());
  		recipient.setUserStatsLink(recipientLink.getUserStatsLink());
  		addMouseHandlersToAuthor(recipient);
  		addHoverHandlers(recipient);
  	}
  }

  @Override
  public void initHoverPanel(List<TempoActor> links, ClickHandler clickHandler, SafeUri profilePageLink) {
  	// Hover panel setup, participant selection and open state all forward to the shared metadata
  	// view.
  	metadata.initHoverPanel(links, clickHandler, profilePageLink);
  }

  @Override
  public List<TempoActor> getSelectedParticipants() {
    return metadata.getSelectedParticipants();
  }

  @Override
  public void setOpenEntry(boolean isOpen) {
    metadata.setOpenEntry(isOpen);
  }
  
  interface KudosEventFeedEntryViewUiBinder extends UiBinder<Widget, KudosFeedEntryViewImpl> {}
}
