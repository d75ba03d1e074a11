package com.talsatra.css.sail;

public interface ProgressBarStyle extends com.google.gwt.resources.client.CssResource {
}
