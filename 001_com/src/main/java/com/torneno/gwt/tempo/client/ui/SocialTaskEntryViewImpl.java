/*
 * Displays a social task post with a close-task box beside the regular comment box, plus the
 * recipient list and closed state. The constructor builds the close box, whose blur logic decides
 * which box stays visible. doInit binds the template and wires handlers that move text between the
 * boxes on focus and switch boxes on metadata clicks. The close button sends the trimmed text to
 * the presenter stored by setPresenter, so that must run first.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.torneno.gwt.tempo.client.component.PostMessage;
import com.torneno.gwt.tempo.client.component.SocialTaskMetadataView;
import com.torneno.gwt.tempo.client.component.TempoAuthor;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.socialbox.DefaultExpandableTextInput;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.base.CharMatcher;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * View for social task entry (single post within item view)
 */
@SailSelectionCompatible(documentation="This component is not exposed to designers")
public class SocialTaskEntryViewImpl extends AbstractReplyableFeedEntryView implements SocialTaskEntryView {
    @UiField protected FlowPanel messageTarget;
    /**
     * Provided fields are assigned in the constructor before doInit calls createAndBindUi, so the
     * template uses these instances instead of creating its own.
     */
    @UiField(provided = true) protected final SocialTaskMetadataView metadata;
    @UiField protected InlineLabel closedLabel;
    @UiField(provided = true) protected final PostMessage closeMessage;
    @UiField Image arrow;
    /**
     * True until the first recipient is added; decides whether a separator goes before the next
     * one.
     */
    boolean firstRecipient = true;

    private final static SocialTaskText TEXT = GWT.create(SocialTaskText.class);

    interface SocialTaskEntryViewUiBinder extends UiBinder<Widget, SocialTaskEntryViewImpl> {
    }

    private static SocialTaskEntryViewUiBinder uiBinder = GWT.create(SocialTaskEntryViewUiBinder.class);

    private SocialTaskEntryView.Presenter presenter;

    @Inject
    public SocialTaskEntryViewImpl (Scheduler scheduler, TempoText tempoText,
            UserProfileCalloutComponent userProfileCallout, SocialTaskMetadataView metadata, EventBus eventBus) {
        super(scheduler, tempoText, userProfileCallout, metadata, eventBus);
        this.metadata = metadata;
        this.closeMessage = new PostMessage(eventBus) {
            @Override
            protected DefaultExpandableTextInput createTextInput(EventBus eventBus) {
                return new DefaultExpandableTextInput(eventBus) {
                    @Override
                    protected void doBlur() {
                        super.doBlur();

                        // The comment box shows only when comments already exist and the close box
                        // is empty. With two comments and no close text, close is hidden and
                        // comment shown; with typed close text, the close box stays and the
                        // comment box hides.
                        boolean hasCommentWidgets = !(commentsPanel.getComments().getWidgetCount() == 0) && closeMessage.getValue().isEmpty();
                        boolean closeEmpty = closeMessage.getValue().isEmpty();

                        closeMessage.setVisible(!closeEmpty);
                        commentsPanel.getPostMessage().setVisible(hasCommentWidgets);
                    }
                };
            }
        };
    }

    @Override
    public void doInit() {
        // Binds the template first; every UiField used below is null until this call.
        initWidget(uiBinder.createAndBindUi(this));
        addStyleDependentName("SocialTask");
        closeMessage.setVisible(false);
        closeMessage.setPostButtonText(TEXT.close());
        closeMessage.setPlaceholderText(TEXT.placeholder());
        closeMessage.setEmptyText(TEXT.placeholder());
        addHandlerCallbacks();
        // Recipient-style link by default; setMode may later switch it to an author label.
        author.setDisplayType(TempoAuthor.Type.RECIPIENT, TempoAuthor.DisplayStyle.LINK);
        initArrow(arrow);
    }

    @Override
    public void doReset() {
        // Removes the recipient widgets and separators added by addTargetedRecipient.
        messageTarget.clear();
    }

    private void addHandlerCallbacks() {
        // Text typed in the comment box moves to the close box when it gets focus
        this.closeMessage.addFocusHandler(new FocusHandler() {
            @Override
            public void onFocus(FocusEvent event) {
                String newValue = commentsPanel.getPostMessage().getValue();
                // Only non-blank text moves, so empty or whitespace-only comment text never
                // overwrites the close box. The source is emptied afterwards, so the text sits in
                // one box only.
                if(!CharMatcher.whitespace().matchesAllOf(newValue)) {
                    closeMessage.setValue(newValue);
                    commentsPanel.getPostMessage().setValue("");
                }
            }
        });

        // ...and back the other way
        commentsPanel.getPostMessage().addFocusHandler(new FocusHandler() {
            @Override
            public void onFocus(FocusEvent event) {
                String newValue = closeMessage.getValue();
                // Same rule in reverse: "  " stays in the close box, while "done" moves to the
                // comment box and the close box is emptied.
                if(!CharMatcher.whitespace().matchesAllOf(newValue)) {
                    commentsPanel.getPostMessage().setValue(newValue);
                    closeMessage.setValue("");
                }

            }
        });

        // Clicking the metadata area shows and focuses the close box and hides the comment box;
        // clicking its comment link swaps back.
        metadata.addClickHandler(new ClickHandler () {
            @Override
            public void onClick(ClickEvent event) {
                closeMessage.showAndFocus();
                commentsPanel.getPostMessage().setVisible(false);
            }
        });

        metadata.getComment().addClickHandler(new ClickHandler () {
            @Override
            public void onClick(ClickEvent event) {
                closeMessage.setVisible(false);
                commentsPanel.getPostMessage().setVisible(true);
            }
        });

        closeMessage.getPostButton().addClickHandler(new ClickHandler () {
            @Override
            public void onClick(ClickEvent event) {
                // Trims surrounding whitespace, so "  ok  " arrives as "ok"; presenter must
                // already be set.
                presenter.onCloseTask(closeMessage.getValue().trim());
            }
        });
    }

    /**
     * Localized strings for the close button and the close box placeholder, with English defaults.
     */
    interface SocialTaskText extends Messages {
        @Meaning("Text for the button to finalize 'close'")
        @DefaultMessage("Close")
        String close();

        @Meaning("Placeholder text for the 'Close Message' box")
        @DefaultMessage("Type comments here (optional)")
        String placeholder();
    }

    /**
     * Category and group targeting have no effect on this view.
     */
    @Override
    public void setCategory(FeedEntryCategory category) {
    }

    @Override
    public void setIsTargetedToGroup(boolean isTargetedToGroup) {
    }

    @Override
    public void setClosed(boolean isClosed) {
        // A closed task shows the closed label and hides the close anchor; an open task does the
        // reverse.
        this.closedLabel.setVisible(isClosed);
        this.metadata.setCloseAnchorVisibility(!isClosed);
    }

    @Override
    public void addTargetedRecipient(TempoAuthor author, boolean isLinked) {
        // Recipients A, B and C yield A, ", ", B, ", ", C, since a separator precedes each
        // recipient except the first.
        if(!firstRecipient) {
            // delimiter is ", " for x recipient. "and" isn't really supported for x+1 recipients
            this.messageTarget.add(new InlineLabel(", "));
        }
        else {
            this.firstRecipient = false;
        }

        this.messageTarget.add(author);

        // Only linked recipients get mouse and hover handlers; unlinked ones are shown plain.
        if(isLinked) {
            addMouseHandlersToAuthor(author);
            addHoverHandlers(author);
        }
    }

    @Override
    public void setPresenter(SocialTaskEntryView.Presenter presenter) {
        // Keeps the presenter for the close button and also hands it to the superclass and the
        // close box, which is marked optional.
        super.setPresenter(presenter);
        this.presenter = presenter;
        this.closeMessage.setPresenter(presenter);
        this.closeMessage.setOptional(true);
    }

    @Override
    public void setCloseSocialTaskEnabled(boolean enabled) {
        this.closeMessage.setEnabled(enabled);
    }

    @Override
    public void setMode(SocialTaskEntryView.Mode mode) {
        // Only SENT_BY_ME changes the author display, to a plain author label; NORMAL keeps the
        // recipient link set in doInit.
        if (SocialTaskEntryView.Mode.SENT_BY_ME == mode) {
            author.setDisplayType(TempoAuthor.Type.AUTHOR, TempoAuthor.DisplayStyle.LABEL);
        }
    }
    
    @Override
    public void setCommentMaxLength(int maxLength) {
        super.setCommentMaxLength(maxLength);
        // The close box gets the same length limit as comments.
        this.closeMessage.setMaxLength(maxLength);
    }
}
