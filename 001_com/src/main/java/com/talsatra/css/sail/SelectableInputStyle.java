package com.talsatra.css.sail;

public interface SelectableInputStyle extends com.google.gwt.resources.client.CssResource {
}
