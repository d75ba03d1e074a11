package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;

/** Provides a read-only field for displaying a listing of relevant items in the designer */
public interface RecordNewsFieldArchetype extends Component {
}
