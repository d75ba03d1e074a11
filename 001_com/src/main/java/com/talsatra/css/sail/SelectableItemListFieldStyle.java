package com.talsatra.css.sail;

public interface SelectableItemListFieldStyle extends com.google.gwt.resources.client.CssResource {
}
