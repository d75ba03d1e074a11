package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of FileUploadFieldStyle.css.
 */
public interface FileUploadFieldStyle extends CssResource {
}
