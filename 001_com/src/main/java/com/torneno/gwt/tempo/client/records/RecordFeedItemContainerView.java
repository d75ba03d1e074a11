package com.torneno.gwt.tempo.client.records;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.user.client.ui.FlowPanel;

/**
 * View representation of a {@link RecordFeedItemContainer}.
 */
public class RecordFeedItemContainerView extends FlowPanel implements Component {
  //class just needs to exist
}
