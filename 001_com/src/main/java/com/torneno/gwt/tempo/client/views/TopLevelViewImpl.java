/*
 * Abstract base joining the SAIL message-display view with the top-level view contract, adding no
 * members.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.sail.client.core.view.AbstractMessageDisplayView;
import com.torneno.gwt.tempo.client.presenters.TopLevelPresenter;

public abstract class TopLevelViewImpl<A extends TopLevelPresenter> extends AbstractMessageDisplayView implements
		TopLevelView<A> {

}
