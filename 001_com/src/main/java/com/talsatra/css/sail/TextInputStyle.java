package com.talsatra.css.sail;

public interface TextInputStyle extends com.google.gwt.resources.client.CssResource {
}
