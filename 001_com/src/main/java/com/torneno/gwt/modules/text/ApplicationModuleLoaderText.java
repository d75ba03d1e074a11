/*
 * GWT Messages interface that supplies the localized error title and error message text.
 */
package com.torneno.gwt.modules.text;

import com.google.gwt.i18n.client.Messages;

public interface ApplicationModuleLoaderText extends Messages {
    public String errorMessageTitle();
    public String errorMessage();
}
