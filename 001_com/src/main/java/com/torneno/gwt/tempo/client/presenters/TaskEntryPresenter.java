/*
 * Presents one task entry in a feed and handles its approve and click-through actions. setModel
 * builds an approval command when the entry has an approval link, passes recipients to the view,
 * and works out a deadline tooltip and a short relative label. onApprove shows an acceptance
 * dialog through TaskAcceptanceSupport. It then registers a response handler for the approval and
 * fires the command on the event bus; on success it fires FeedEntryRemovedEvent. The nested
 * handler classes each pair a command type with its response class for
 * OneTimeCommandResponseHandler.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.RelativeTimeFormat;
import com.torneno.gwt.tempo.client.commands.AcceptTaskCommand;
import com.torneno.gwt.tempo.client.commands.AcceptTaskResponse;
import com.torneno.gwt.tempo.client.commands.ApprovalCommand;
import com.torneno.gwt.tempo.client.commands.ApprovalResponse;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesResponse;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceResponse;
import com.torneno.gwt.tempo.client.events.FeedEntryRemovedEvent;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventAtomEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.TaskEntryView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaskEntryPresenter extends FavoriteFeedEntryPresenter<TopEventAtomEntry, TaskEntryView> implements TaskEntryView.Presenter {
  private final TempoText tempoText;
  /**
   * Rebuilt or cleared on every setModel call; onApprove does nothing while it is null.
   */
  private ApprovalCommand approvalCommand;
  private final RelativeTimeFormat formatter;
  private final AlertBoxUtils alertBoxUtils;

  @Inject
  public TaskEntryPresenter(TempoText tempoText, TaskEntryView view, PlaceController placeController, SecurityProvider securityProvider,
    @Named("currentLocaleName") String localeName, RelativeTimeFormat formatter, AlertBoxUtils alertBoxUtils) {
    super(view, placeController, securityProvider, localeName);
    this.tempoText = tempoText;
    this.formatter = formatter;
    this.alertBoxUtils = alertBoxUtils;
    // Registers this presenter with the view so that view actions such as approve and
    // click-through call back into it.
    view.setPresenter(this);
  }

  @Override
  public void setModel(TopEventAtomEntry model) {
    super.setModel(model);
    if (model.getApprovalLink() != null) {
      approvalCommand = new ApprovalCommand(model);
      view.setApprove(model.getApprovalLink());
    } else {
      // Clearing it keeps a command built for an earlier model from being fired for an entry that
      // has no approval link.
      approvalCommand = null;
    }
    List<TempoActor> recipientLinks = model.getRecipients();
    view.addRecipients(recipientLinks);

    if (model.getTaskDeadline() != null) {
      String formattedDeadline = formatter.formatDateTime(model.getTaskDeadline());
      String tooltip = model.isTaskOverdue() ? getText().overdueDeadlineTooltip(formattedDeadline) : getText().deadlineTooltip(formattedDeadline);
      // Overdue deadlines get an empty label, so only the overdue flag and tooltip show them.
      // "Now" comes from getCurrentDate so tests can fix it.
      String displayString = model.isTaskOverdue() ? "" : createDisplayString(getCurrentDate(), model.getTaskDeadline());
      view.setDeadline(model.isTaskOverdue(), tooltip, displayString);
    }
  }

  @Override
  public void onClickThrough(SafeUri userRecordApiLink) {
    if (userRecordApiLink != null) {
      super.onClickThrough(userRecordApiLink);
    } else {
      // With no link, the task is opened through a TaskAcceptanceSupport built from the current
      // model, passing null to openTask.
      new TaskAcceptanceSupport(model, eventBus, tempoText, placeController, alertBoxUtils).openTask(null);
    }
  }

  /**
   * Binds TaskAcceptanceCommand to TaskAcceptanceResponse, so the base handler can match the
   * response to the given command and pass it to the callback.
   */
  public static class TaskAcceptanceResponseHandler extends OneTimeCommandResponseHandler<TaskAcceptanceCommand, TaskAcceptanceResponse> {
    public TaskAcceptanceResponseHandler(EventBus eventBus, TaskAcceptanceCommand oneTimeCommand, CommandCallback<TaskAcceptanceResponse> callback) {
      super(eventBus, oneTimeCommand, TaskAcceptanceResponse.class, callback);
    }
  }

  public static class OneTimeTaskResponseHandler extends OneTimeCommandResponseHandler<AcceptTaskCommand, AcceptTaskResponse> {
    public OneTimeTaskResponseHandler(EventBus eventBus, AcceptTaskCommand oneTimeCommand, CommandCallback<AcceptTaskResponse> callback) {
      super(eventBus, oneTimeCommand, AcceptTaskResponse.class, callback);
    }
  }

  public static class OneTimeTaskAttributesResponseHandler extends OneTimeCommandResponseHandler<GetTaskAttributesCommand, GetTaskAttributesResponse> {
    public OneTimeTaskAttributesResponseHandler(EventBus eventBus, GetTaskAttributesCommand oneTimeCommand, CommandCallback<GetTaskAttributesResponse> callback) {
      super(eventBus, oneTimeCommand, GetTaskAttributesResponse.class, callback);
    }
  }

  public static class OneTimeApproveHandler extends OneTimeCommandResponseHandler<ApprovalCommand, ApprovalResponse> {
    public OneTimeApproveHandler(EventBus eventBus, ApprovalCommand oneTimeCommand, CommandCallback<ApprovalResponse> callback) {
      super(eventBus, oneTimeCommand, ApprovalResponse.class, callback);
    }
  }

  @Override
  public void onApprove() {
    // Approval needs both a command and a task attributes link; otherwise the click is ignored.
    if (approvalCommand != null && model.getTaskAttributesLink() != null) {
      TaskAcceptanceSupport taskAcceptanceSupport = new TaskAcceptanceSupport(model, eventBus, tempoText, placeController, alertBoxUtils);
      taskAcceptanceSupport.showAcceptDialog(new TaskAcceptanceRunnable() {
        @Override
        public void run(Optional<GetTaskAttributesResponse> result) {
          // The response handler is added before the command is fired, so it is already listening
          // if the response is delivered at once.
          eventBus.addHandler(ResponseEvent.TYPE, new OneTimeApproveHandler(eventBus, approvalCommand, new CommandCallbackAdapter<ApprovalResponse>() {
            @Override
            public void onSuccess(ApprovalResponse result) {
              // Removes the entry from the feed; TasksFeedPresenter reacts to this event by
              // requesting a new task count.
              eventBus.fireEvent(new FeedEntryRemovedEvent(model));
            }

            @Override
            public void onFailure(Class<ApprovalResponse> responseClass, ErrorCodeException e) {
              // Errors are reported in an alert box that shows the server error message under the
              // approval error title.
              showAlertBox(tempoText.errorApprovingTask(), e.getError().getMessage());
            }
          }));
          eventBus.fireEvent(approvalCommand);
        }
      }, null);
    }
  }

  @VisibleForTesting
  String createDisplayString(Date startDate, Timestamp endDate)  {
    if (endDate != null && startDate != null) {
      long difference = endDate.getTime() - startDate.getTime();
      // TimeUnit.convert truncates, so 59m59s counts as 59 minutes.
      long minutes = TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS);
      if (difference >= 0) {
        if (minutes < 60) {
          return getText().relativeDeadlineMinutes((int)minutes);
        } else {
          // We need to get the hours difference so we get 25 hours between midnights on the deadline date and the date of the task
          // we would display 1d and we need to get the rounding right and have the correct value if 0:00, 1:00, 2:00 or 23:00 happens
          // Offset times between midnights of 1 or 23 are the only to worry about.
          long hours = TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
          if (hours < 24) {
            return getText().relativeDeadlineHours((int)hours);
          } else {
            // midnight changes its argument, so copies are made; otherwise the caller's endDate,
            // the model's deadline, would be reset to midnight.
            Timestamp startTimestamp = midnight(new Timestamp(startDate.getTime()));
            Timestamp endTimestamp =  midnight(new Timestamp(endDate.getTime()));
            difference = endTimestamp.getTime() - startTimestamp.getTime();
            hours = TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
            // A daylight-saving change can put midnights 49 or 47 hours apart. 49 % 24 == 1 brings
            // it down to 48, and 47 % 24 == 23 brings it up to 48, so both count as 2 days.
            if (hours % 24 == 1L) {
              hours -= 1L;
            } else if (hours % 24 == 23L) {
              hours += 1L;
            }
            // Whole days, truncated: 48 hours gives 2.
            long days = TimeUnit.DAYS.convert(hours, TimeUnit.HOURS);
            if (days < 365) {
              return getText().relativeDeadlineDays((int)days);
            }
          }
        }
      }
      // Reached for a negative difference or 365 or more days; formatted in the GWTSystem time
      // zone.
      DateTimeFormat fmt = getDateFormat();
      return fmt.format(endDate, GWTSystem.get().getTimeZone());
    }
    return "";
  }

   @VisibleForTesting
   Timestamp midnight(Timestamp ts) {
     ts.setHours(0);
     ts.setMinutes(0);
     ts.setSeconds(0);
     ts.setNanos(0);
     return ts;
   }

  /**
   * GWT Messages interface: each {0} is replaced by the method argument, and the Meaning text is
   * guidance for translators.
   */
  interface Text extends Messages {
    @Meaning("The label for relative deadlines when the deadline is less than an hour away. {0} is the number of minutes until the deadline " +
       " For languages where there is no standard single-letter abbreviation that makes sense for \"minutes\", \"hours\", or \"days\", " +
       "use a multi-letter abbreviation instead. " +
       "If there is no standard multi-letter abbreviation, do not abbreviate at all.")
    @DefaultMessage("{0}m")
    String relativeDeadlineMinutes(int minutes);

    @Meaning("The label for relative deadlines when the deadline is less than a day away. {0} is the number of hours until the deadline. " +
       "For languages where there is no standard single-letter abbreviation that makes sense for \"minutes\", \"hours\", or \"days\", " +
       "use a multi-letter abbreviation instead. " +
       "If there is no standard multi-letter abbreviation, do not abbreviate at all.")
    @DefaultMessage("{0}h")
    String relativeDeadlineHours(int hours);

    @Meaning("The label for relative deadlines when the deadline is less than a year away. {0} is the number of days until the deadline. " +
       "For languages where there is no standard single-letter abbreviation that makes sense for \"minutes\", \"hours\", or \"days\", " +
       "use a multi-letter abbreviation instead. " +
       "If there is no standard multi-letter abbreviation, do not abbreviate at all.")
    @DefaultMessage("{0}d")
    String relativeDeadlineDays(int days);

    @Meaning("The tooltip text for an overdue task. {0} is the deadline date/time.")
    @DefaultMessage("Task deadline was {0} (OVERDUE)")
    String overdueDeadlineTooltip(String deadline);

    @Meaning("The tooltip text for a task that is not due yet. {0} is the deadline date/time.")
    @DefaultMessage("Task deadline is {0}")
    String deadlineTooltip(String deadline);

    /**
     * Pattern handed to DateTimeFormat by getDateFormat for far-off or past deadlines.
     */
    @Meaning("The date format string for the deadline display. Should show only the year and abbreviated month (i.e. MMM yyyy will give Mar 2014, " +
       "yyyy MMM will give 2014 Mar).")
    @DefaultMessage("MMM yyyy")
    String abbreviatedMonthAndYearDateFormat();
  }

  @VisibleForTesting
  ApprovalCommand getApprovalCommand() {
    return approvalCommand;
  }

  @VisibleForTesting
  Text getText() {
    // Creates the message bundle on each call; tests can override it.
    return GWT.create(Text.class);
  }

  @VisibleForTesting
  DateTimeFormat getDateFormat() {
    return DateTimeFormat.getFormat(getText().abbreviatedMonthAndYearDateFormat());
  }

  @VisibleForTesting
  void showAlertBox(String title, String message) {
    AlertBox.show(title, message);
  }

  @VisibleForTesting
  Date getCurrentDate()  {
    // Separate method so tests can supply a fixed current time.
    return new Date();
  }
}
