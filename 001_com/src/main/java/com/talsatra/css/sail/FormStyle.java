package com.talsatra.css.sail;

public interface FormStyle extends com.google.gwt.resources.client.CssResource {
}
