/*
 * Contract between an actions presenter and its widget. The presenter pushes applications, the
 * star mode and the information-bar state into the view, and the view reports start and star
 * clicks back through Presenter.
 */
package com.torneno.gwt.tempo.client.component;

import java.util.List;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.applications.ApplicationPresentationBean;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * The actions of each application, as links that start them and stars that mark them favorite.
 */
public interface ActionsView extends IsWidget {

  interface Presenter {
    /**
     * Receives the presentation bean of the action whose link was clicked.
     */
    void onStartAction(ApplicationActionPresentationBean actionBean);

    void onStarClick(ApplicationActionPresentationBean action, boolean isOn);
  }

  void init();

  void setPresenter(Presenter presenter);

  void setActions(List<ApplicationPresentationBean> applications);

  void setStarrable(boolean starrable);

  void setVisible(boolean visible);

  void setInformationBarVisibility(boolean visible);

  void setInformationBarMessage(String message);
}
