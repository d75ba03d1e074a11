/*
 * Shows a comment-style entry in an activity stream. The constructor binds the template at once
 * and makes the inherited avatar small and rounded. The initWidget override forwards hover events
 * over the author name to the inherited profile-callout handlers. setCategory switches the layout
 * between three cases: an ordinary comment; a hazard with its own icon and no avatar or author;
 * and a closed-task system note with an info icon and fixed message text. setBoldAuthor chooses
 * how the author is rendered.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.css.tempo.TempoResources;
import com.torneno.gwt.tempo.client.component.CommentMetadataView;
import com.torneno.gwt.tempo.client.component.TempoAuthor;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.Avatar;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * This class is the view for a Comment in an activity stream.
 */
public class CommentFeedEntryViewImpl extends AbstractEventEntryView implements CommentFeedEntryView {

    /**
     * Supplies the default text that setCategory writes into the message for closed-task system
     * comments.
     */
    private static final DefaultMessages DEFAULT_MESSAGES = (DefaultMessages) GWT.create(DefaultMessages.class);

    interface DefaultMessages extends Messages {
        /**
         * Shows the action of a user closing a task.
         *
         * @return the translated string
         */
        @DefaultMessage("closed the task.")
        @Meaning("Placeholder text for a blank 'Close Task' event")
        String closedTheTask();
    }

    interface CommentFeedEntryViewImplUiBinder extends UiBinder<Widget, CommentFeedEntryViewImpl> {

    }

    private static CommentFeedEntryViewImplUiBinder uiBinder = (CommentFeedEntryViewImplUiBinder) GWT.create(CommentFeedEntryViewImplUiBinder.class);

    @UiField(provided = true)
    final CommentMetadataView metadata;
    @UiField(provided = true)
    final TempoResources resources = TempoResources.TEMPO_CSS;

    @UiField
    Style style;

    @UiField
    Image hazardIcon;
    @UiField
    Image infoIcon;

    @Inject
    public CommentFeedEntryViewImpl(Scheduler scheduler, TempoText tempoText, UserProfileCalloutComponent userProfileCallout, CommentMetadataView metadata) {
        super(scheduler, tempoText, userProfileCallout, metadata);
        this.metadata = metadata;
        initWidget(uiBinder.createAndBindUi(this));

        avatar.setSize(Avatar.Size.SMALL);
        avatar.switchToRoundedAvatar();
    }

    /**
     * Called from the constructor; the author hover handlers are added only after the superclass
     * has set the widget.
     */
    @Override
    protected void initWidget(Widget widget) {
        super.initWidget(widget);

        author.addMouseOverHandler(new MouseOverHandler() {
            public void onMouseOver(MouseOverEvent event) {
                onUserProfileMouseOver(event);
            }
        });

        author.addMouseOutHandler(new MouseOutHandler() {
            public void onMouseOut(MouseOutEvent event) {
                onUserProfileMouseOut(event);
            }
        });
    }

    @Override
    public void setPresenter(CommentFeedEntryView.Presenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    public void setBoldAuthor(boolean boldAuthor) {
        // true renders the author as AUTHOR and false as RECIPIENT; both keep the link display
        // style.
        if (boldAuthor) {
            author.setDisplayType(TempoAuthor.Type.AUTHOR, TempoAuthor.DisplayStyle.LINK);
        } else {
            author.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LINK);
        }
    }

    @Override
    public void setCategory(FeedEntryCategory category) {
        // Each known category sets its own dependent style and CSS class, and sizes the west panel
        // to what it shows: the small avatar's maximum width plus 8 px for comments, or the icon
        // width for hazard and closed-task entries. An unknown category changes nothing.
        switch (category) {
            case COMMENT:
                addStyleDependentName("comment");
                addStyleName(style.comment());
                hazardIcon.setVisible(false);

                panel.setWestWidthInPX(Avatar.getSmallAvatarMaxWidthInPX() + 8);
                break;
            case HAZARD:
                addStyleDependentName("hazard");
                addStyleName(style.hazard());
                // Hazard entries hide both avatar and author, leaving only the hazard icon beside
                // the message.
                avatar.setVisible(false);
                author.setVisible(false);

                hazardIcon.setVisible(true);
                panel.setWestWidthInPX(hazardIcon.getWidth());
                break;
            case SOCIAL_TASK_CLOSED_SYSTEM_COMMENT:
                addStyleDependentName("comment");
                addStyleName(style.info());
                // Only the avatar is hidden here, so the author stays visible before the fixed
                // text.
                avatar.setVisible(false);

                infoIcon.setVisible(true);
                panel.setWestWidthInPX(infoIcon.getWidth());

                // Replaces whatever message was set before with the closed-task text.
                message.setText(DEFAULT_MESSAGES.closedTheTask());
                break;
            default:
                break;
        }

    }

    /**
     * Style directives from the associated UiBinder.
     */
    interface Style extends CssResource {

        /**
         * One CSS class for each category that setCategory handles.
         */
        String comment();

        String hazard();

        String info();

    }
}
