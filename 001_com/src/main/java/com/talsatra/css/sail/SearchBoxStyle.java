package com.talsatra.css.sail;

public interface SearchBoxStyle extends com.google.gwt.resources.client.CssResource {
}
