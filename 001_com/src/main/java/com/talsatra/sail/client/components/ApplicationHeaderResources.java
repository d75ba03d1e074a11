/*
 * Declares the CSS bundle for the application header: GWT generates an implementation whose
 * style() is built from ApplicationHeader.css, and each Style method returns the class name to use
 * for one CSS class.
 */
package com.talsatra.sail.client.components;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;

public interface ApplicationHeaderResources extends ClientBundle {
    public interface Style extends CssResource {
        @ClassName("applicationHeaderTitle")
        public String label();
        @ClassName("applicationHeaderLinkedTitle")
        public String linkedTitle();
        public String overlayButtonWidget();
        public String applicationHeaderIconNonClickable();
        public String applicationHeaderIconClickable();
        public String applicationHeaderNoIcon();
        @ClassName("applicationHeaderCustomBrandedLogo")
        public String applicationHeaderCustomBrandedLogo();
    }

    @Source("ApplicationHeader.css")
    public Style style();

}
