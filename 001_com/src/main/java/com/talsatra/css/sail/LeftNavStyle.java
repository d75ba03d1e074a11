package com.talsatra.css.sail;

public interface LeftNavStyle extends com.google.gwt.resources.client.CssResource {
}
