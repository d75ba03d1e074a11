package com.talsatra.css.tempo;

public interface RecordIconStyle extends com.google.gwt.resources.client.CssResource {
}
