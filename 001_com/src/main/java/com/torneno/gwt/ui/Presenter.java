package com.torneno.gwt.ui;

import com.google.gwt.activity.shared.Activity;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

/**
 * A presenter may take the place of an activity to manage the lifecycle of a given view/display.
 * Presenters do not typically live longer than a view itself.  This is why, unlike an activity,
 * which may be part of a workflow, presenters rely on a widget container that already exists and
 * has the full lifecycle of the owner itself.  This is part of the reason why we may not use the built-in
 * {@link ActivityManager} in combination with presenters.
 * 
 * Activities though, could make use of presenters internally to create new widgets, which are added
 * to a living widget container that is all managed by the activity.
 */
public interface Presenter extends Activity
{
    /**
     * Starts the presenter.  This method will be called directly by the owner that creates the presenter.
     * A call back to this presenter will occur from the owner so that aspects of the owner may related
     * to the use of the presenter.  For instance the activity that wraps a presenter could reference the
     * call to {@link Activity#onCancel()} to mean the presenter itself has been cancelled.
     * 
     * @param widget to add the presenter's display to
     * @param eventBus of the calling owner
     */
    void start(AcceptsOneWidget widget, EventBus eventBus);
}
