package com.talsatra.css.tempo;

public interface ImagesIconsThumbnails extends com.google.gwt.resources.client.CssResource {
}
