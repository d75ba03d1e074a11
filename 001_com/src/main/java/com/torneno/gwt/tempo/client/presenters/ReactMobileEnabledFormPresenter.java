/*
 * Shows a mobile-enabled legacy form and drives saving, closing, submitting and going back through
 * events on the event bus. The constructor picks the save link mode from the first form's type and
 * links. start either shows the first form directly or, when the form belongs to a task, first
 * fetches that task's feed entry. For a group-assigned task it opens the task through the
 * acceptance support before showing the form. handleForm0 records the displayed form in the form
 * field, which the save and submit handlers later read for their links, and announces it with
 * FormReadyEvent.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.sail.client.legacyform.bootstrap.LegacyFormInjector;
import com.torneno.core.expr.portable.cdt.FormType;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryResponse;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.designer.ButtonClicked;
import com.torneno.gwt.tempo.client.designer.ButtonClickedHandler;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.events.FormCloseEvent;
import com.torneno.gwt.tempo.client.events.FormReadyEvent;
import com.torneno.gwt.tempo.client.events.FormSaveEvent;
import com.torneno.gwt.tempo.client.events.FormSaveHandler;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.MobileFormView;
import com.torneno.gwt.tempo.client.ui.ReactMobileEnabledFormView;
import com.torneno.gwt.tempo.client.ui.ReactMobileEnabledFormView.SaveLinkMode;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.type.cdt.LinkLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.LinkHelper;
import com.torneno.uidesigner.conf.LinkHelper.Method;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReactMobileEnabledFormPresenter
    extends PresenterSupport<ReactMobileEnabledFormView>
    implements ReactMobileEnabledFormView.Presenter, HasFullWidthFlag {
  private static final Logger LOG = Logger.getLogger(ReactMobileEnabledFormPresenter.class.getName());

  public interface Factory extends ClientResourceFactory {
    public MobileFormView getMobileFormView();
  }

  private static final TempoText TEMPO_TEXT = GWT.create(TempoText.class);

  /**
   * Holds the form given at construction. The form field holds the one currently shown and is
   * assigned only in handleForm0.
   */
  private final FormUi firstForm;
  private final LegacyFormInjector factory;
  private FormUi form;

  public ReactMobileEnabledFormPresenter(
      ReactMobileEnabledFormView view,
      FormUi firstForm,
      LegacyFormInjector factory) {
    super(view);
    view.setPresenter(this);
    this.firstForm = firstForm;
    this.factory = factory;
    handleFormType(firstForm.getFormType(), firstForm);
  }

  private void handleFormType(FormType type, FormUi form) {
    LinkLike link = LinkHelper.find(Constants.LinkRel.SAVE, form.getLinks());
    // Without a save link, saving (PUT) goes through the self link.
    link = (link == null) ? LinkHelper.find(Constants.LinkRel.SELF, form.getLinks(), Method.PUT) : link;

    // A task form gets a save action only if it has a save or self-PUT link, and a start form
    // always gets close. Every other case, including a task form with neither link, shows no save
    // link.
    if (type == FormType.TASK_FORM && link != null) {
      view.setSaveLinkMode(SaveLinkMode.SAVE);
    } else if (type == FormType.START_FORM) {
      view.setSaveLinkMode(SaveLinkMode.CLOSE);
    } else {
      view.setSaveLinkMode(SaveLinkMode.NONE);
    }
  }

  @Override
  public void onSaveLinkClick(SaveLinkMode mode) {
    // NONE has no case, so clicking in that mode fires nothing.
    switch (mode) {
      case CLOSE:
        eventBus.fireEvent(new FormCloseEvent());
        break;
      case SAVE:
        eventBus.fireEvent(new FormSaveEvent());
        return;
    }
  }

  @Override
  public void onFormSubmit(
      Map<Parameter, Object> values, SubmissionListener.SubmissionCallback callback) {
    // Reads the links of the form last shown by handleForm0, so a form must have been shown before
    // a submit.
    LinkLike submitLink = LinkHelper.find(Constants.LinkRel.SUBMIT, form.getLinks());

    // The submitted values go to the form's submit link as a task-form chain.
    SubmitMobileFormCommand command = new SubmitMobileFormCommand(
        values,
        UriUtils.fromString(submitLink.getHref()),
        SubmitMobileFormCommand.ChainType.TASK_FORM);
    eventBus.fireEvent(command);
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    super.addResponseHandlers(eventBus);
    eventBus.addHandler(FormSaveEvent.TYPE, new FormSaveHandler() {
      @Override
      public void onFormSave(FormSaveEvent event) {
        // Try the "save" link first; if there is none, save (PUT) through the self link.
        LinkLike saveLink = LinkHelper.find(Constants.LinkRel.SAVE, form.getLinks());
        saveLink = saveLink == null ?
            LinkHelper.find(Constants.LinkRel.SELF, form.getLinks(), Method.PUT) :
            saveLink;
        // The handler reads the current form when the event arrives, not the form at registration
        // time.
        view.saveForm(UriUtils.fromString(saveLink.getHref()));
      }
    });

    eventBus.addHandler(ButtonClicked.TYPE, new ButtonClickedHandler(){
      @Override
      public void onButtonClicked(ButtonClicked event) {
        // Any ButtonClicked event on this bus requests the previous form, and the command carries
        // no argument here.
        GetPreviousFormCommand command = new GetPreviousFormCommand(null);
        eventBus.fireEvent(command);
      }
    });
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);

    // Start up with the regular form here, but if this is
    // an actionable task, first attempt to start the task
    final String taskId = firstForm.getTaskId();
    // Only a form tied to a task takes the fetch path. Its id gets the task feed prefix to form
    // the feed entry id.
    if (taskId != null) {
      GetEventFeedEntryCommand getCommand = new GetEventFeedEntryCommand(FeedEntryCategory.TASK.getIdPrefix()
          + firstForm.getTaskId(), false, true);
      // The handler is added before the command is fired, so it is already listening when the
      // response comes back.
      eventBus.addHandler(ResponseEvent.TYPE,
          new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(eventBus, getCommand,
              new CommandCallbackAdapter<GetEventFeedEntryResponse>() {

                @Override
                public void onSuccess(GetEventFeedEntryResponse result) {

                  TopEventEntry model = result.getFeedEntry();
                  // A non-empty recipient list marks the task as group assigned.
                  boolean isGroupAssigned = !model.getRecipients().isEmpty();
                  if (isGroupAssigned) {
                    // Handle group assigned
                    LegacyMobileEnabledTaskAcceptanceSupport legacyMobileEnabledTaskAcceptanceSupport =
                        new LegacyMobileEnabledTaskAcceptanceSupport(model,
                            factory.getEventBus(),
                            TEMPO_TEXT,
                            new AlertBoxUtils());

                    legacyMobileEnabledTaskAcceptanceSupport.openTask();
                  }

                  // The form is shown after the group handling, whether or not the task was group
                  // assigned.
                  handleForm(firstForm);
                }
              }));
      eventBus.fireEvent(getCommand);
    } else {
      handleForm(firstForm);
    }
  }

  private void handleForm(FormUi form) {
    // The window title from handleForm0 is passed with the form, and the third argument is left
    // null.
    view.showMobileForm(handleForm0(form), form, null);
  }

  private String handleForm0(FormUi form) {
    // Set before FormReadyEvent fires, so from then on the save and submit handlers read this
    // form's links.
    this.form = form;
    String windowTitle;
    LinkLike self = LinkHelper.find(Constants.LinkRel.SELF, form.getLinks());
    // A self link with a non-empty title wins. Otherwise the form's own title is used, so a self
    // link titled "" falls back to form.getTitle().
    if (self != null && !Strings.isNullOrEmpty(self.getTitle())) {
      windowTitle = self.getTitle();
    }
    else {
      LOG.log(Level.FINE, "No title found in \"self\" link.");
      windowTitle = form.getTitle();
    }
    eventBus.fireEvent(new FormReadyEvent(form));
    return windowTitle;
  }

  @Override
  public boolean isFullWidth() {
    // Always full width, whatever the form.
    return true;
  }
}
