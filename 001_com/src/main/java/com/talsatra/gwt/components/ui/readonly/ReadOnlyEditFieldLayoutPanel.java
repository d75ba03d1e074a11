package com.talsatra.gwt.components.ui.readonly;

public class ReadOnlyEditFieldLayoutPanel {
}
