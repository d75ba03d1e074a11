package com.talsatra.css.sail;

public interface LinkStyle extends com.google.gwt.resources.client.CssResource {
}
