package com.talsatra.css.sail;

public interface DateInputStyle extends com.google.gwt.resources.client.CssResource {
}
