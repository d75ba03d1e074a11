package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of DateInputStyle.css.
 */
public interface DateInputStyle extends CssResource {
}
