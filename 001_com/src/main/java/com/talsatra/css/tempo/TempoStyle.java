package com.talsatra.css.tempo;

public interface TempoStyle extends com.google.gwt.resources.client.CssResource {
}
