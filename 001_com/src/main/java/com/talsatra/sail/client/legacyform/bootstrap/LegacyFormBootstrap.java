/*
 * Boots the GWT side of a legacy form hosted in a React page, and is chosen only when the page
 * defines jsInterop.legacyForm. initializeActivities maps LegacyFormPlace to presenters built from
 * the shared LegacyFormInjector and subscribes handlers on its event bus. Five data commands go to
 * injected handlers, and five UI commands are forwarded to host functions through ReactInterop.
 * start then gives the host its callbacks and announces completion. No place opens at startup; a
 * form appears only when the host later calls loadForm, which navigates to a LegacyFormPlace.
 */
package com.talsatra.sail.client.legacyform.bootstrap;

import com.talsatra.sail.client.core.bootstrap.GwtApplicationBootstrap;
import com.talsatra.sail.client.core.bootstrap.SailResourceFactory;
import com.talsatra.sail.client.legacyform.place.LegacyFormPlace;
import com.talsatra.sail.client.legacyform.util.ReactInterop;
import com.talsatra.sail.client.place.PresenterMappedPlacePresenterMapper;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.core.client.BaseUncaughtExceptionHandler;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesCommand;
import com.torneno.gwt.tempo.client.commands.ReactGoToPreviousPlaceCommand;
import com.torneno.gwt.tempo.client.commands.ReactHandleInlineErrorCommand;
import com.torneno.gwt.tempo.client.commands.SaveMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetFlexDataCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetSuggestItemsCommand;
import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.Place;

public class LegacyFormBootstrap extends GwtApplicationBootstrap {

  @Override
  public boolean shouldBeUsed(AppConfig config, String pageKey) {
    // Reads the page global only, and ignores config and pageKey, so the choice rests on whether
    // the host page defined the legacyForm entry point.
    return ReactInterop.isLegacyForm();
  }

  @Override
  protected Place initializeActivities(CompositeActivityMapper activityMapper, AppConfig config) {
    LegacyFormInjector injector = LegacyFormInjector.INJECTOR;
    EventBus eventBus = injector.getEventBus();

    // The mapper keeps this injector and passes it to every LegacyFormPlace, so each form
    // presenter is built from this one injector.
    PresenterMappedPlacePresenterMapper<LegacyFormInjector> mapper = new PresenterMappedPlacePresenterMapper<LegacyFormInjector>(injector);
    activityMapper.register(LegacyFormPlace.class, mapper);

    // create() returns the single window-level gwtInterop object, so this captured reference later
    // sees the functions the host installs through setupInteropFunctions. A forwarded command must
    // therefore not fire before the host has made that call.
    final ReactInterop reactInterop = ReactInterop.create();

    eventBus.addHandler(GetEventFeedEntryCommand.TYPE, injector.getGetFeedEntryEventHandler());
    eventBus.addHandler(GetTaskAttributesCommand.TYPE, injector.getGetTaskAttributesEventHandler());
    eventBus.addHandler(TaskAcceptanceCommand.TYPE, injector.getTaskAcceptanceEventHandler());
    eventBus.addHandler(GetFlexDataCommand.TYPE, injector.getGetFlexDataEventHandler());
    eventBus.addHandler(GetSuggestItemsCommand.TYPE, injector.getGetSuggestItemsEventHandler());

    // Flattens the JSON parameters and the URL to plain strings before handing them to the host's
    // saveMobileForm.
    eventBus.addHandler(SaveMobileFormCommand.TYPE, new CommandEventHandler<SaveMobileFormCommand>() {
      @Override
      public void onCommand(SaveMobileFormCommand command) {
        reactInterop.saveMobileForm(command.getParametersAsJson().toString(), command.getUrl().asString());
      }
    });

    eventBus.addHandler(GetPreviousFormCommand.TYPE, new CommandEventHandler<GetPreviousFormCommand>() {
      @Override
      public void onCommand(GetPreviousFormCommand command) {
        reactInterop.getPreviousForm();
      }
    });

    eventBus.addHandler(SubmitMobileFormCommand.TYPE, new CommandEventHandler<SubmitMobileFormCommand>() {
      @Override
      public void onCommand(SubmitMobileFormCommand command) {
        reactInterop.submitMobileFormCommand(command.getParametersAsJson().toString(), command.getPostUrl().asString());
      }
    });

    eventBus.addHandler(ReactGoToPreviousPlaceCommand.TYPE, new CommandEventHandler<ReactGoToPreviousPlaceCommand>() {
      @Override
      public void onCommand(ReactGoToPreviousPlaceCommand command) {
        reactInterop.goToPreviousPlace();
      }
    });

    eventBus.addHandler(ReactHandleInlineErrorCommand.TYPE, new CommandEventHandler<ReactHandleInlineErrorCommand>() {
      @Override
      public void onCommand(ReactHandleInlineErrorCommand command) {
        reactInterop.displayInlineError(command.getTitle(), command.getMessage());
      }
    });

    // NOWHERE means no activity starts at boot; the first real place is the LegacyFormPlace that
    // loadForm navigates to.
    return Place.NOWHERE;
  }

  @Override
  protected void start(SailResourceFactory factory, AppConfig config, Runnable startApp) {
    // getLegacyFormObject gives the host a setupInteropFunctions callback that fills in gwtInterop
    // and defines loadForm; the host's return value is discarded.
    super.start(factory, config, startApp);
    // The completion event fires only after the base start has run, so listeners on the document
    // see a started GWT application; loadForm is handed to the host before that.
    ReactInterop.create().getLegacyFormObject();
    ReactInterop.create().bootstrapComplete();
  }

  /**
   * Returns the same INJECTOR that initializeActivities and loadForm use, so the base bootstrap
   * works with that one injector.
   */
  @Override
  protected SailResourceFactory getFactory() {
    return LegacyFormInjector.INJECTOR;
  }

  @Override
  protected GWT.UncaughtExceptionHandler getExceptionHandler() {
    return new BaseUncaughtExceptionHandler();
  }
}
