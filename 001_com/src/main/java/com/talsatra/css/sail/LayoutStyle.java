package com.talsatra.css.sail;

public interface LayoutStyle extends com.google.gwt.resources.client.CssResource {
}
