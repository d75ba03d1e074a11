package com.talsatra.css.sail;

public interface MenuLayoutStyle extends com.google.gwt.resources.client.CssResource {
}
