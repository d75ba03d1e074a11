package com.talsatra.css.shared;

public interface InformationBarStyle extends com.google.gwt.resources.client.CssResource {
}
