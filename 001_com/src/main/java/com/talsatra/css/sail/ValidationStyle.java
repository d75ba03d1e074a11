package com.talsatra.css.sail;

public interface ValidationStyle extends com.google.gwt.resources.client.CssResource {
}
