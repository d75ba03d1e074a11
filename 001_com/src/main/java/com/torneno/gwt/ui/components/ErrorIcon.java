/*
 * Error indicator that can be shown or hidden and holds safe HTML messages.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.safehtml.client.HasSafeHtml;

public interface ErrorIcon extends HasVisibility, HasSafeHtml {

}
