/*
 * Shows a report image that starts as the generic report icon under the application's root context
 * and carries a fixed debug id. setSrc replaces the image URL and setAlt sets its alt text.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.GWTSystem;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

public class ReportIcon extends Composite {

    interface ReportIconUiBinder extends UiBinder<Widget, ReportIcon> {}

    private static ReportIconUiBinder uiBinder = GWT.create(ReportIconUiBinder.class);

    public static String DEBUG_ID = "talsatra-report-icon";

    /**
     * Computed once, when the class is initialized, from GWTSystem's root context; later changes
     * to the root context do not update it.
     */
    private static final String GENERIC_REPORT_TYPE_ICON = GWTSystem.get().getRootContext() + "/tempo/img/report_generic.png";

    @UiField Image icon;

    public ReportIcon() {
        initWidget(uiBinder.createAndBindUi(this));
        icon.setUrl(GENERIC_REPORT_TYPE_ICON);
        // Gives the image a fixed debug id, so tests can find it.
        icon.ensureDebugId(DEBUG_ID);
    }

    public void setSrc(SafeUri src) {
        icon.setUrl(src);
    }

    public void setAlt(String altText) {
        icon.setAltText(altText);
    }
}
