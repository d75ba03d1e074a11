package com.talsatra.css.sail;

public interface ButtonWidgetArchetypeImplStyle extends com.google.gwt.resources.client.CssResource {
}
