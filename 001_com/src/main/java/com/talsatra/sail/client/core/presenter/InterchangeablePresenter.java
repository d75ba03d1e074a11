package com.talsatra.sail.client.core.presenter;

import com.torneno.gwt.ui.Presenter;

/**
 * A presenter that can tell whether it can be used interchangeably with another presenter.
 */
public interface InterchangeablePresenter extends Presenter {
    /**
     * Returns whether this presenter can stand in for the other one.
     */
    boolean interchangeableWith(InterchangeablePresenter other);
}
