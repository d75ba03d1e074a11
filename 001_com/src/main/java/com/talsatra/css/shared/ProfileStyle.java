package com.talsatra.css.shared;

public interface ProfileStyle extends com.google.gwt.resources.client.CssResource {
}
