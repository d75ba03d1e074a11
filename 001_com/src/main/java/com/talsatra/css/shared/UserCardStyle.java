package com.talsatra.css.shared;

public interface UserCardStyle extends com.google.gwt.resources.client.CssResource {
}
