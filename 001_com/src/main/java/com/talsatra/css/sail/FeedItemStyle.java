package com.talsatra.css.sail;

public interface FeedItemStyle extends com.google.gwt.resources.client.CssResource {
}
