package com.talsatra.gwt.components.ui.event;

public class HandlerRemoveReference {
}
