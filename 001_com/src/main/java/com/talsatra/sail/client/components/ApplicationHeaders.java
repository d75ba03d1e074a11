/*
 * Static helpers for application header components. isStyle checks whether a component's foreign
 * style attribute equals "application-header", reading it under a QName that depends on whether
 * the component implements HasStyle. The other accessors return CSS class names from one resource
 * bundle, which is created and injected into the page once, when the class initializes.
 */
package com.talsatra.sail.client.components;

import com.torneno.core.expr.portable.cdt.HasStyle;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.core.client.GWT;

import javax.xml.namespace.QName;

@SuppressWarnings("javadoc")
public final class ApplicationHeaders
{
    /**
     * Throws if invoked, so no instance can be created even from inside the class.
     */
    private ApplicationHeaders() { throw new UnsupportedOperationException(); }

    private static final String APPLICATION_HEADER_STYLE_VALUE = "application-header";
    private static final QName STYLE_TAG = QName.valueOf("style");
    private static final QName STYLE_TAG2 = QName.valueOf("styleTag");

    public static boolean isStyle(final Component config)
    {
        // Calling equals on the constant means a null attribute value gives false instead of
        // throwing.
        return APPLICATION_HEADER_STYLE_VALUE.equals(style(config));
    }

    private static String style(final Component config)
    {
        return config.getForeignAttributes().get(tag(config));
    }

    private static QName tag(final Component config)
    {
        // HasStyle components keep the attribute under "styleTag"; all others keep it under
        // "style".
        return config instanceof HasStyle ? STYLE_TAG2 : STYLE_TAG;
    }

    /**
     * Built during class initialization, so the stylesheet is already injected before any accessor
     * can return a class name.
     */
    private final static ApplicationHeaderResources resources = resources();

    private static ApplicationHeaderResources resources()
    {
        final ApplicationHeaderResources resources = GWT.create(ApplicationHeaderResources.class);
        // ensureInjected adds the CSS to the document; without it the returned class names would
        // match no style rules.
        resources.style().ensureInjected();
        return resources;
    }

    public static String label()
    {
        return style().label();
    }

    public static String linkedTitle()
    {
        return style().linkedTitle();
    }

    public static String overlayButtonWidget()
    {
        return style().overlayButtonWidget();
    }

    static String applicationHeaderIconNonClickable()
    {
        return style().applicationHeaderIconNonClickable();
    }

    static String applicationHeaderIconClickable()
    {
        return style().applicationHeaderIconClickable();
    }

    static String applicationHeaderNoIcon()
    {
        return style().applicationHeaderNoIcon();
    }

    static String applicationHeaderCustomBrandedLogo()
    {
        return style().applicationHeaderCustomBrandedLogo();
    }

    private static ApplicationHeaderResources.Style style()
    {
        return resources.style();
    }
}
