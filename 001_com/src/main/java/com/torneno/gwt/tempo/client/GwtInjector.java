/*
 * Declares the Gin injector for the client. Because it extends Ginjector together with many
 * presenter and command handler factory interfaces, one generated implementation answers all of
 * those factory methods from the same bindings. The type parameter V fixes the concrete top-level
 * view, so callers of getTopLevelView get that type back without a cast. Beyond the inherited
 * factories it declares only three accessors: the top-level view, the event entry presenter
 * factory and the actions presenter.
 */
package com.torneno.gwt.tempo.client;

import com.talsatra.sail.client.core.bootstrap.SailResourceFactory;
import com.torneno.gwt.tempo.client.commands.CommandEventHandlerFactory;
import com.torneno.gwt.tempo.client.commands.FeedCommandEventHandlerFactory;
import com.torneno.gwt.tempo.client.commands.FormCommandEventHandlerFactory;
import com.torneno.gwt.tempo.client.commands.GetBrandingHandlerFactory;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceEventHandler;
import com.torneno.gwt.tempo.client.presenters.ActionsPresenter;
import com.torneno.gwt.tempo.client.presenters.FeedPresenter;
import com.torneno.gwt.tempo.client.presenters.MobileFormOptionsPresenter;
import com.torneno.gwt.tempo.client.presenters.MobileFormPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordActionsListPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordDetailBodyPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordDetailPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordDetailsViewTabPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordFacetsPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordNewsPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordsListViewPresenter;
import com.torneno.gwt.tempo.client.presenters.ReportDetailPresenter;
import com.torneno.gwt.tempo.client.presenters.ReportFacetsPresenter;
import com.torneno.gwt.tempo.client.presenters.ReportsListViewPresenter;
import com.torneno.gwt.tempo.client.presenters.SailPresenter;
import com.torneno.gwt.tempo.client.presenters.SimpleMessagePresenter;
import com.torneno.gwt.tempo.client.presenters.SortHeaderPresenter;
import com.torneno.gwt.tempo.client.presenters.TasksFeedPresenter;
import com.torneno.gwt.tempo.client.presenters.TasksViewTabsPresenter;
import com.torneno.gwt.tempo.client.presenters.UsersPresenter;
import com.torneno.gwt.tempo.client.presenters.ViewTabsPresenter;
import com.torneno.gwt.tempo.client.socialbox.SocialBroadcastPresenterImpl;
import com.torneno.gwt.tempo.client.views.TopLevelView;
import com.torneno.gwt.ui.commands.UiCommandEventHandlerFactory;
import com.google.gwt.inject.client.Ginjector;

/**
 * Interface for Tempo Gin Injector
 * 
 */
public interface GwtInjector<V extends TopLevelView> extends Ginjector,
  SailResourceFactory,
  FeedPresenter.Factory,
  SocialBroadcastPresenterImpl.Factory,
  ViewTabsPresenter.Factory,
  SimpleMessagePresenter.Factory,
  UiCommandEventHandlerFactory,
  RecordFacetsPresenter.Factory,
  ReportFacetsPresenter.Factory,
  RecordDetailPresenter.Factory,
  RecordDetailBodyPresenter.Factory,
  MobileFormPresenter.Factory,
  MobileFormOptionsPresenter.Factory,
  CommandEventHandlerFactory,
  FormCommandEventHandlerFactory,
  FeedCommandEventHandlerFactory,
  UsersPresenter.Factory,
  RecordsListViewPresenter.Factory,
  RecordDetailsViewTabPresenter.Factory,
  RecordActionsListPresenter.Factory,
  RecordNewsPresenter.Factory,
  ReportsListViewPresenter.Factory,
  ReportDetailPresenter.Factory,
  SortHeaderPresenter.Factory,
  TasksViewTabsPresenter.Factory,
  SailPresenter.Factory,
  TasksFeedPresenter.Factory,
  GetBrandingHandlerFactory,
  TaskAcceptanceEventHandler.Factory {

  /**
   * Returns the view as V, the type chosen where the injector is declared, so different clients
   * can reuse this interface with their own top-level view.
   */
  V getTopLevelView();

  /**
   * Gives callers the EventEntryViewPresenterFactory used to build one presenter per feed entry.
   */
  EventEntryViewPresenterFactory getEntryViewPresenterFactory();

  /**
   * Exposed directly rather than through a Factory interface like the other presenters, so the
   * injector's bindings decide how many ActionsPresenter instances exist.
   */
  ActionsPresenter getActionsPresenter();

}
