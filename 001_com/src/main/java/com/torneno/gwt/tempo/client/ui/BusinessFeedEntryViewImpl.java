/*
 * Renders a business or system event entry in an activity feed as a metadata bar, an expandable
 * label/value table, a simple-action text box and an unsubscribe icon with an inline confirmation.
 * Guice builds it with its collaborators. doInit then binds the UiBinder template and wires the
 * click handlers, and setPresenter supplies the presenter those handlers call.
 * configureCommentUpdating passes the model getter and comment updater to both the parent reply
 * box and the simple-action input. setEventData appends rows to dataView, so doReset clears those
 * rows, the presenter and the confirmation widgets before the view is reused.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.torneno.gwt.tempo.client.RelativeTimeFormat;
import com.torneno.gwt.tempo.client.component.BusinessEventMetadataView;
import com.torneno.gwt.tempo.client.component.PostMessage;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.socialbox.DefaultExpandableTextInput;
import com.torneno.gwt.ui.Button;
import com.torneno.gwt.ui.adapters.AnchorAdapter;
import com.torneno.gwt.ui.adapters.HasVisibilityAdapter;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.components.InlineConfirmation;
import com.torneno.gwt.ui.components.ShowOnFocusImage;
import com.torneno.gwt.utils.Lambda;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.type.system.LabelValue;
import com.torneno.type.system.LabelValueTable;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * View for a Business Event feed entry.
 * </p>
 */
@SailSelectionCompatible(documentation = "This component is not exposed to designers")
public class BusinessFeedEntryViewImpl extends AbstractReplyableFeedEntryView implements BusinessFeedEntryView {

    interface BusinessEventFeedEntryViewUiBinder extends UiBinder<Widget, BusinessFeedEntryViewImpl> {
    }

    private static BusinessEventFeedEntryViewUiBinder uiBinder = GWT.create(BusinessEventFeedEntryViewUiBinder.class);

    private static final Logger LOG = Logger.getLogger(BusinessFeedEntryViewImpl.class.getName());

    /**
     * provided = true makes the template use this shared CSS bundle instead of creating its own.
     */
    @UiField(provided = true)
    final TempoResources resources = TempoResources.TEMPO_CSS;

    /**
     * Label/value table filled by setEventData; each label sits in column 0 and spans one row per
     * value.
     */
    @UiField
    FlexTable dataView;
    @UiField
    Style style;

    @UiField
    ShowOnFocusImage remove;

    @UiField
    InlineConfirmation unsubscribeConfirmation;

    /**
     * Formats the java.sql time, date and timestamp values shown in the data table.
     */
    private final RelativeTimeFormat timeFormatter;

    private BusinessFeedEntryView.Presenter presenter;
    /**
     * Model getter and comment updater stored by configureCommentUpdating; the private getters
     * below return null until that method has run.
     */
    private Callable<TopEventEntry> getCurrentModel;
    private Lambda<TopEventEntry, ?> updateComments;

    /**
     * Provided to the template from the constructor, so the template lays out the same instance
     * that is handed to the superclass.
     */
    @UiField(provided = true)
    final BusinessEventMetadataView metadata;

    /**
     * Simple-action box built in the constructor; its text input sends the typed text to
     * presenter.onSimpleAction instead of posting to followers.
     */
    @UiField(provided = true)
    final PostMessage simpleActionMessage;

    @Inject
    public BusinessFeedEntryViewImpl(Scheduler scheduler, TempoText tempoText, RelativeTimeFormat timeFormatter, UserProfileCalloutComponent userProfileCallout, BusinessEventMetadataView metadata,
            EventBus eventBus) {
        super(scheduler, tempoText, userProfileCallout, metadata, eventBus);
        this.timeFormatter = timeFormatter;
        this.metadata = metadata;
        // The overridden input reads the presenter and simpleActionMessage fields when the post
        // button is clicked, not when it is created, so setPresenter must have run before the
        // first click.
        simpleActionMessage = new PostMessage(eventBus) {
            @Override
            protected DefaultExpandableTextInput createTextInput(EventBus eventBus) {
                DefaultExpandableTextInput input = new DefaultExpandableTextInput(eventBus) {
                    @Override
                    public void onPostToFollowers(ClickEvent e) {
                        presenter.onSimpleAction(simpleActionMessage.getValue());
                    }
                };
                // Passes whatever getter and updater are stored at this point;
                // configureCommentUpdating repeats the call on the live input once real values
                // arrive.
                input.configureCommentUpdating(getCurrentModelGetter(), getUpdateCommentsLambda());
                return input;
            }
        };
    }

    /**
     * Stores the pair and forwards it to the superclass and to the simple-action input, so both
     * text boxes update the same model's comments.
     */
    @Override
    public void configureCommentUpdating(Callable<TopEventEntry> getCurrentModel, Lambda<TopEventEntry, ?> updateComments) {
        super.configureCommentUpdating(getCurrentModel, updateComments);
        this.getCurrentModel = getCurrentModel;
        this.updateComments = updateComments;
        simpleActionMessage.getTextInput().configureCommentUpdating(getCurrentModel, updateComments);
    }

    private Callable<TopEventEntry> getCurrentModelGetter() {
        return getCurrentModel;
    }

    private Lambda<TopEventEntry, ?> getUpdateCommentsLambda() {
        return updateComments;
    }

    @Override
    public void doInit() {
        // Binding must come before addHandlerCallbacks, because the handlers attach to widgets
        // that exist only after the template has filled the @UiField members.
        initWidget(uiBinder.createAndBindUi(this));
        addHandlerCallbacks();
    }

    @Override
    public void doReset() {
        // Clearing dataView matters because setEventData appends after the current last row;
        // without removeAllRows a reused view would show the previous entry's data above the new
        // data.
        presenter = null;
        dataView.removeAllRows();
        metadata.reset();
        simpleActionMessage.setVisible(false);
        unsubscribeConfirmation.setVisible(false);
    }

    /**
     * Each handler reads the presenter field when it fires, so it follows whichever presenter
     * setPresenter last stored.
     */
    private void addHandlerCallbacks() {

        simpleActionMessage.addBlurHandler(new Runnable() {
            @Override
            public void run() {
                presenter.onSimpleActionBlur(simpleActionMessage.getValue());
            }
        });

        unsubscribeConfirmation.getOk().addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                presenter.onUnsubscribe(true);
            }
        });

        unsubscribeConfirmation.getCancel().addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                presenter.onCancelUnsubscribe();
            }
        });

        metadata.getSimpleAction().addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                // Opening the simple action only changes the view; the presenter hears nothing
                // until the text is posted or the box loses focus.
                simpleActionMessage.showAndFocus();
                simpleActionMessage.setOuterInstructionsVisible(true);
            }
        });

        // Shared by the more-info and hide-info links: it passes true when the click came from
        // more-info and false when it came from hide-info.
        ClickHandler info = new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                presenter.onShowMoreInfo(event.getSource().equals(metadata.getMoreInfo()));
            }
        };

        metadata.getMoreInfo().addClickHandler(info);
        metadata.getHideInfo().addClickHandler(info);
    }

    @Override
    public void setPresenter(BusinessFeedEntryView.Presenter presenter) {
        super.setPresenter(presenter);
        this.presenter = presenter;
        // The simple-action box reports to the same presenter as the rest of the entry.
        simpleActionMessage.setPresenter(presenter);

        simpleActionMessage.setOptional(true);
    }

    @Override
    public void setCategory(FeedEntryCategory category) {
        // BUSINESS_EVENT and SYSTEM_EVENT get different dependent style names, and SYSTEM_EVENT
        // also restyles the inherited avatar; any other category only logs a warning and leaves
        // the styling unchanged.
        switch (category) {
            case BUSINESS_EVENT:
                addStyleDependentName("business-event");
                break;
            case SYSTEM_EVENT:
                addStyleDependentName("custom");
                avatar.addStyleName(style.customAvatar());
                break;
            default:
                LOG.log(Level.WARNING, "Unknown category: " + category.getText());
                break;
        }
    }

    @Override
    public void setIsTargetedToGroup(boolean targeted) {
        // An entry aimed at a group is shown closed, so setOpenEntry receives true only when the
        // entry is not targeted.
        setOpenEntry(!targeted);
    }

    @Override
    public void setIsTargetedToGroupAndHasLink(boolean targeted) {
        // The entry is open only when it is not group-targeted and metadata already has an API
        // link; for example, targeted=false with no link still gives a closed entry.
        setOpenEntry(!targeted && metadata.hasApiLink());
    }

    @Override
    public void setRecipientsList(String target) {
        // A blank target leaves the lock title unchanged.
        if (StringUtils.isNotBlank(target)) {
            metadata.setLockTitle(tempoText.securedOnlyThisGroupCanSeeThis(target));
        }
    }

    @Override
    public void setEventData(LabelValueTable eventData) {

        // Null or empty data returns before the more-info link is shown, so an entry without data
        // offers no details toggle.
        if (eventData == null || eventData.getRows().size() == 0) {
            return;
        }
        metadata.getMoreInfo().setVisible(true);
        List<LabelValue> entries = eventData.getRows();

        for (int i = 0; i < entries.size(); i++) {
            LabelValue labelValue = entries.get(i);
            // Each label starts on the row after everything already in the table, so repeated
            // calls append instead of overwriting.
            int htmlTableRow = dataView.getRowCount();
            if (StringUtils.isNotBlank(labelValue.getLabel())) {
                dataView.setText(htmlTableRow, 0, labelValue.getLabel());
            } else {
                dataView.setHTML(htmlTableRow, 0, "&nbsp;");
            }
            dataView.getFlexCellFormatter().addStyleName(htmlTableRow, 0, style.key());
            String[] values = getDisplayValues(labelValue);
            // A label with three values starting at row r spans rows r to r+2; a label with no
            // values still takes one row.
            dataView.getFlexCellFormatter().setRowSpan(htmlTableRow, 0, values.length > 0 ? values.length : 1);

            if (values.length == 0) {
                dataView.setHTML(htmlTableRow, 1, "&nbsp;");
            } else {

                // Assuming we won't have more than 2 columns per row
                int column = 1;
                // Whether each cell is set as HTML or text is decided by its own raw value; a
                // null value means text.
                int valueIndex = 0;
                // The first value goes in column 1 of the label's row, and each later value moves
                // to the next row in column 0, which lines it up under the first value because the
                // spanning label cell covers that row's first column. Example: label L at row 4
                // with values [a, b] gives (4,0)=L, (4,1)=a and (5,0)=b.
                for (String value : values) {
                    boolean isSafeHtml = (labelValue.getValue().get(valueIndex++) instanceof SafeHtml);
                    if (isSafeHtml) {
                        dataView.setHTML(htmlTableRow, column, value);
                    } else {
                        dataView.setText(htmlTableRow, column, value);
                    }
                    dataView.getFlexCellFormatter().addStyleName(htmlTableRow, column, style.value());
                    htmlTableRow++;
                    if (column == 1) {
                        column = 0;
                    }
                }
            }
        }

    }

    /**
     * Converts each raw value by its runtime type: null becomes an empty string, String and Long
     * use toString, java.sql Time, Date and Timestamp go through the matching timeFormatter
     * method, and SafeHtml yields its HTML text; any other type leaves its slot null. The array
     * length equals the list size, which setEventData relies on for the row span and for pairing
     * each string with its raw value.
     */
    private String[] getDisplayValues(LabelValue namedTypedValue) {
        List<Object> values = namedTypedValue.getValue();
        String[] strings = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) == null) {
                strings[i] = "";
            } else {
                Object o = values.get(i);
                if (o instanceof String || o instanceof Long) {
                    strings[i] = values.get(i).toString();
                } else if (o instanceof Time) {
                    strings[i] = timeFormatter.formatTime((Time) values.get(i));
                } else if (o instanceof Date) {
                    strings[i] = timeFormatter.formatDate((Date) values.get(i));
                } else if (o instanceof Timestamp) {
                    strings[i] = timeFormatter.formatDateTime((Timestamp) values.get(i));
                } else if (o instanceof SafeHtml) {
                    strings[i] = ((SafeHtml) values.get(i)).asString();
                }
            }
        }
        return strings;
    }

    @UiHandler("remove")
    protected void unsubscribe(ClickEvent e) {
        // The remove icon passes false and the confirmation's OK button passes true, so the
        // presenter can tell the two clicks apart.
        presenter.onUnsubscribe(false);
    }

    @Override
    public PostMessage getSimpleAction() {
        return simpleActionMessage;
    }

    @Override
    public void setActionEventLink(Link actionEvent) {
        // A null link hides the action; the title is updated only when a link is present.
        metadata.getSimpleAction().setVisible(actionEvent != null);
        if (actionEvent != null) {
            metadata.getSimpleAction().setTitle(actionEvent.getTitle());
        }
    }

    @Override
    public void setUnsubscribeConfirmationVisibilityAndFocus(boolean visible) {
        unsubscribeConfirmation.setVisible(visible);
        // Focus follows visibility, so showing the confirmation focuses it and hiding it calls
        // setFocus(false).
        unsubscribeConfirmation.setFocus(visible);
    }

    @Override
    public HasVisibility getDataViewPanel() {
        // Each call wraps the widget in a new adapter, as getHideInfo and getMoreInfo also do.
        return new HasVisibilityAdapter(dataView);
    }

    @Override
    public Button getHideInfo() {
        return new AnchorAdapter(metadata.getHideInfo());
    }

    @Override
    public Button getMoreInfo() {
        return new AnchorAdapter(metadata.getMoreInfo());
    }

    @Override
    public void setFeedName(String feedName) {
        // The same text serves as both the tooltip and the alt text of the remove icon.
        remove.setTitle(tempoText.unsubscribeFrom(feedName));
        remove.setAltText(tempoText.unsubscribeFrom(feedName));
        unsubscribeConfirmation.setText(tempoText.unsubscribeFromTheFeed(feedName));
    }

    @Override
    public void setUnsubscribeEnabled(boolean enabled) {
        remove.setEnabled(enabled);
    }

    @UiHandler("panel")
    protected void onMouseOver(MouseOverEvent e) {
        // Together with onMouseOut, this keeps the remove icon visible only while the pointer is
        // over the entry panel.
        remove.setVisible(true);
    }

    @UiHandler("panel")
    protected void onMouseOut(MouseOutEvent e) {
        remove.setVisible(false);
    }

    @Override
    public void setCommentMaxLength(int max) {
        // The length limit applies to both the reply box in the superclass and the simple-action
        // box.
        super.setCommentMaxLength(max);
        simpleActionMessage.setMaxLength(max);
    }

    @Override
    public void initHoverPanel(List<TempoActor> recipientLinks, ClickHandler addButtonClickHandler, SafeUri apiLink) {
        metadata.initHoverPanel(recipientLinks, addButtonClickHandler, apiLink);
    }

    @Override
    public List<TempoActor> getSelectedParticipants() {
        return metadata.getSelectedParticipants();
    }

    @Override
    public void setOpenEntry(boolean isOpen) {
        metadata.setOpenEntry(isOpen);
    }

    /**
     * Style directives from the associated UiBinder.
     */
    interface Style extends CssResource {

        /**
         * key and value style the label and value cells of dataView; customAvatar is added to the
         * avatar for SYSTEM_EVENT entries.
         */
        String key();

        String value();

        String customAvatar();
    }
}
