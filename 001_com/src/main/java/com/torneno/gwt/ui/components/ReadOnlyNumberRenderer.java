/*
 * Formats numbers for read-only views using the locale's decimal pattern, padded with '#' to 16
 * fractional digits so that values keep more precision than the default format shows; null renders
 * as an empty string. instance() lazily creates one shared renderer through GWT.create.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.text.shared.AbstractRenderer;

/**
 * Renderer to be used when displaying number values in a read-only view.
 *
 */
public class ReadOnlyNumberRenderer extends AbstractRenderer<Number> {
    private final NumberFormat format;
    private static ReadOnlyNumberRenderer INSTANCE;
    private static final int DESIRED_DECIMALS = 16;

    public static ReadOnlyNumberRenderer instance() {
        if (INSTANCE == null) {
            INSTANCE = (ReadOnlyNumberRenderer) GWT.create(ReadOnlyNumberRenderer.class);
        }
        return INSTANCE;
    }

    public ReadOnlyNumberRenderer() {
        String pattern = NumberFormat.getDecimalFormat().getPattern();
        int dotIdx = pattern.indexOf(".");
        // Example: for the pattern "#,##0.###", dotIdx is 5 and the length is 9, so 3 fractional
        // digits exist and 13 '#' are appended, giving 16.
        int missingPoundSymbols = DESIRED_DECIMALS - (pattern.length() - dotIdx - 1);
        for (int i = 0; i < missingPoundSymbols; ++i) {
            pattern += "#";
        }
        format = NumberFormat.getFormat(pattern);
    }

    @Override
    public String render(Number object) {
        if (object == null)
            return "";
        else
            return format.format(object);
    }
}
