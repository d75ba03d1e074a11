package com.talsatra.css.sail;

public interface FileUploadFieldStyle extends com.google.gwt.resources.client.CssResource {
}
