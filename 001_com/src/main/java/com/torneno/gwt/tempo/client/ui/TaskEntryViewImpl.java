/*
 * Displays a task feed entry with task metadata, recipients and an optional approve control. The
 * constructor binds the template, hides the author until setMessage supplies text, and routes
 * approve clicks to the presenter. setPresenter stores that presenter and onUnload clears it.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.RecipientsView;
import com.torneno.gwt.tempo.client.component.TaskMetadataView;
import com.torneno.gwt.tempo.client.component.TempoAuthor;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.TalsatraUIResources;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.List;

/**
 * View for task feed entry
 * 
 */
public class TaskEntryViewImpl extends AbstractFavoriteFeedEntryView implements TaskEntryView {
    interface TaskEntryViewImplUiBinder extends UiBinder<Widget, TaskEntryViewImpl> {
    }

    private static TaskEntryViewImplUiBinder uiBinder = GWT.create(TaskEntryViewImplUiBinder.class);

    @UiField
    Image arrow;
    /**
     * Provided field, assigned in the constructor before createAndBindUi so the template reuses
     * the injected metadata view.
     */
    @UiField(provided = true)
    TaskMetadataView metadata;
    @UiField
    RecipientsView recipients;
    @UiField
    HTMLPanel recipientsContainer;

    private TaskEntryView.Presenter presenter;

    @Inject
    public TaskEntryViewImpl(
            Scheduler scheduler,
            TempoText tempoText,
            UserProfileCalloutComponent userProfileCallout,
            TaskMetadataView metadata
            ) {
        super(scheduler, tempoText, userProfileCallout, metadata);
        this.metadata = metadata;
        initWidget(uiBinder.createAndBindUi(this));
        // Hidden until setMessage fills it, so an entry without a message shows no author.
        author.setVisible(false);
        metadata.getApprove().addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
            	presenter.onApprove();
            	// Stops the click from reaching click handlers on enclosing widgets.
            	event.stopPropagation();
            }

        });

        initArrow(arrow);

        // setStyleName replaces any style names already on the arrow, including ones initArrow may
        // have added.
        arrow.setStyleName(TalsatraUIResources.RESOURCES.feedsStyle().arrowIcon_NoSource());
    }

    @Override
    public void setMessage(SafeHtml message) {
        // The message is shown as plain author text
        this.author.setText(StringUtils.unescapeHTML(message.asString()));
        // Forces the link display style on each call and reveals the author the constructor hid.
        this.author.setDisplayType(TempoAuthor.Type.AUTHOR, TempoAuthor.DisplayStyle.LINK);
        this.author.setVisible(true);
    }

    @Override
    public void setCategory(FeedEntryCategory category) {
    }

    @Override
    public void setPresenter(TaskEntryView.Presenter presenter) {
        super.setPresenter(presenter);
        this.presenter = presenter;
    }

    @Override
    public void addRecipients(List<TempoActor> recipientLinks) {
        // An empty list shows the viewer as sole recipient; otherwise each actor is added in list
        // order. The list must not be null.
        if (recipientLinks.isEmpty()) {
            // No recipients, so just show the viewer as the recipient
            recipients.addTargetedRecipient(TempoActor.ME, this);
        }
        else {
            for (TempoActor recipientLink : recipientLinks) {
                recipients.addTargetedRecipient(recipientLink, this);
            }
        }
    }

    @Override
    public void setApprove(Link model) {
        // A link shows the approve control with its title as text and tooltip and adds the
        // "approval" dependent style. Null hides the control and removes that style, so the style
        // follows the latest call.
        final String dependentStyle = "approval";
    	if(model != null) {
	        addStyleDependentName(dependentStyle);
	        metadata.getApprove().setVisible(true);
	        metadata.getApprove().setText(model.getTitle());
	        metadata.getApprove().setTitle(model.getTitle());
    	}
    	else {
	        metadata.getApprove().setVisible(false);
	        removeStyleDependentName(dependentStyle);
    	}
    }
    
    @Override
    public void setDeadline(boolean isOverdue, String tooltip, String relativeLabel) {
        // Passes the overdue flag, tooltip and relative label straight to the metadata view.
        this.metadata.setDeadline(isOverdue, tooltip, relativeLabel);
    }

    @Override
    public void onUnload() {
        super.onUnload();
        // Drops the presenter reference when the widget leaves the page.
        this.presenter = null;
    }
}
