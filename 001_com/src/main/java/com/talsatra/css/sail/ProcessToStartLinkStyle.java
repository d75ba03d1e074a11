package com.talsatra.css.sail;

public interface ProcessToStartLinkStyle extends com.google.gwt.resources.client.CssResource {
}
