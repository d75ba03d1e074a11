/*
 * Renders an icon image as a single img tag through a GWT-generated SafeHtml template.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.gwt.ui.aui.components.image.ImageSourceProcessor;
import com.torneno.type.cdt.HasAltText;
import com.torneno.type.cdt.HasCaption;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;

public final class IconRenderer {
    private static final String ICON_TEMPLATE = "<img src=\"{0}\" aria-label=\"{1}\" rel=\"tooltip\" alt=\"{2}\" class=\"{3}\"/>";
    private IconRenderer() {}

    public interface Template extends SafeHtmlTemplates {
        @SafeHtmlTemplates.Template(ICON_TEMPLATE)
        SafeHtml icon (String src, String label, String altText, String classString);
    }

    private static final Template TEMPLATE = (Template) GWT.create(Template.class);

    /**
     * The source comes from the ICON image source processor; the caption fills aria-label and the
     * alt text fills alt, each left as an empty string when the image does not implement the
     * matching interface. The generated template HTML-escapes each argument.
     */
    public static SafeHtml render(ImageKind image, String styleName) {
        String src = ImageSourceProcessor.ICON.custom(image);
        String title = "";
        String altText = "";

        if (image instanceof HasCaption) {
            title = ((HasCaption)image).getCaption();
        }

        if (image instanceof HasAltText) {
            altText = ((HasAltText)image).getAltText();
        }

        return TEMPLATE.icon(src, title, altText, styleName);
    }
}
