/*
 * Renders a followers post by building its layout from a UiBinder template. The injected broadcast
 * metadata view is passed both to the replyable base class and to the template as a provided
 * field. The hover panel setup, the selected participants and the open entry flag are forwarded
 * unchanged to that metadata view. Category and group targeting calls are accepted but ignored,
 * and doReset has nothing to clear.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.BroadcastMetadataView;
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

/**
 * Entry for followers post events.
 */
public class FollowersPostFeedEntryViewImpl extends AbstractReplyableFeedEntryView implements
        FollowersPostFeedEntryView {
    /**
     * provided = true makes the binder use this injected instance instead of constructing its own,
     * so the field must be set before createAndBindUi runs.
     */
    @UiField(provided = true) BroadcastMetadataView metadata;

    interface FollowersPostFeedEntryViewUiBinder extends UiBinder<Widget, FollowersPostFeedEntryViewImpl> {
    }

    /**
     * GWT.create generates the binder implementation; one static instance serves every entry of
     * this class.
     */
    private static FollowersPostFeedEntryViewUiBinder uiBinder = GWT.create(FollowersPostFeedEntryViewUiBinder.class);

    @Inject
    public FollowersPostFeedEntryViewImpl(Scheduler scheduler, TempoText tempoText, UserProfileCalloutComponent userProfileCallout,
            BroadcastMetadataView metadata, EventBus eventBus) {
        super(scheduler, tempoText, userProfileCallout, metadata, eventBus);
        // This assignment must precede any call to doInit, since binding reads this field to place
        // the metadata view in the template.
        this.metadata = metadata;
    }

    @Override
    protected void doInit() {
        // createAndBindUi builds the template and fills each @UiField, including the provided
        // metadata view, and its root widget becomes this composite's widget.
        initWidget(uiBinder.createAndBindUi(this));
    }

    @Override
    protected void doReset() {
    }

    @Override
    public void setCategory(FeedEntryCategory newCategory) { }

    @Override
    public void setIsTargetedToGroup(boolean isTargetedToGroup) {}

    @Override
    public void setPresenter(FollowersPostFeedEntryView.Presenter presenter) {
        // Narrows the presenter to the followers post type and leaves storage to the base class.
        super.setPresenter(presenter);
    }

    @Override
    public void initHoverPanel(List<TempoActor> recipientLinks, ClickHandler addButtonClickHandler, SafeUri defaultPhotoUri) {
        // The recipient list, add-button handler and default photo address go straight to the
        // metadata view, which owns the hover panel.
        metadata.initHoverPanel(recipientLinks, addButtonClickHandler, defaultPhotoUri);
    }

    @Override
    public List<TempoActor> getSelectedParticipants() {
        return metadata.getSelectedParticipants();
    }

    @Override
    public void setOpenEntry(boolean openReply) {
        metadata.setOpenEntry(openReply);
    }
}
