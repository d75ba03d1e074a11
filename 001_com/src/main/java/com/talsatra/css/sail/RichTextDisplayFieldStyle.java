package com.talsatra.css.sail;

public interface RichTextDisplayFieldStyle extends com.google.gwt.resources.client.CssResource {
}
