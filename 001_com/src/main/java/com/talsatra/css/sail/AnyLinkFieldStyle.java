package com.talsatra.css.sail;

public interface AnyLinkFieldStyle extends com.google.gwt.resources.client.CssResource {
}
