/*
 * Shows a single label naming the current section. The label is chosen from the place type at
 * construction, and TitleChangeEvents received after start replace it. A place that is none of the
 * five known types hides the view.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.component.SimpleMessageView;
import com.torneno.gwt.tempo.client.component.SimpleMessageViewImpl;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.ReportsPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Presenter that renders just a message.
 *
 */
public class SimpleMessagePresenter extends PresenterSupport<SimpleMessageView> implements SimpleMessageView.Presenter {
  /**
   * Localized section labels; each English text is the default message.
   */
  interface TextBundle extends Messages {
    @Messages.DefaultMessage("Settings")
    @LocalizableResource.Meaning("View label for settings place")
    String settings();

    @Messages.DefaultMessage("Records")
    @LocalizableResource.Meaning("View label for settings records place")
    String records();

    @Messages.DefaultMessage("Tasks")
    @LocalizableResource.Meaning("View label for tasks place")
    String tasks();

    @Messages.DefaultMessage("Actions")
    @LocalizableResource.Meaning("View label for actions place")
    String actions();

    @Messages.DefaultMessage("Reports")
    @LocalizableResource.Meaning("View label for reports place")
    String reports();

  }

  public interface Factory extends ClientResourceFactory {
    SimpleMessageViewImpl getSimpleMessageView();
  }

  /**
   * Created once for the class through GWT deferred binding and shared by all instances.
   */
  private static final TextBundle TEXT_BUNDLE = GWT.create(TextBundle.class);

  public SimpleMessagePresenter(SimpleMessageView view, TempoPlace place) {
    super(view);
    // The view is bound to this presenter before its label and visibility are set.
    view.setPresenter(this);
    // The checks run in order and the first matching type wins; a null place matches none, so the
    // view is hidden.
    if (place instanceof TempoSettingsPlace) {
      view.setVisible(true);
      view.setLabel(TEXT_BUNDLE.settings());
    } else if (place instanceof TasksPlace) {
      view.setVisible(true);
      view.setLabel(TEXT_BUNDLE.tasks());
    } else if (place instanceof ActionsPlace) {
      view.setVisible(true);
      view.setLabel(TEXT_BUNDLE.actions());
    } else if (place instanceof RecordsPlace) {
      view.setVisible(true);
      view.setLabel(TEXT_BUNDLE.records());
    } else if (place instanceof ReportsPlace) {
      view.setVisible(true);
      view.setLabel(TEXT_BUNDLE.reports());
    } else {
      view.setVisible(false);
    }
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    // A title event only changes the label and never the visibility, so a view hidden at
    // construction stays hidden.
    eventBus.addHandler(TitleChangeEvent.TYPE, new TitleChangeEvent.Handler() {

      @Override
      public void onTitleChange(TitleChangeEvent event) {
        view.setLabel(event.getTitle());
      }

    });
  }
}
