package com.talsatra.css.sail;

public interface RecordsStyle extends com.google.gwt.resources.client.CssResource {
}
