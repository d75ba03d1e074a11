package com.talsatra.css.sail;

public interface AvatarStyle extends com.google.gwt.resources.client.CssResource {
}
