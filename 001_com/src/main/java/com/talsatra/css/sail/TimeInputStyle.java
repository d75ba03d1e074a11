package com.talsatra.css.sail;

public interface TimeInputStyle extends com.google.gwt.resources.client.CssResource {
}
