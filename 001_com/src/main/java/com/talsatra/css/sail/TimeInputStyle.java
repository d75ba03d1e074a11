package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of TimeInputStyle.css.
 */
public interface TimeInputStyle extends CssResource {
}
