package com.torneno.gwt.tempo.client.model;

import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

/**
 * Class representing a sanitized link.  Factory ensures that href is sanitized.
 */
public final class SafeFeedLink extends Link implements SafeUri {

    /**
     * Only href is sanitized; the title is stored as given, and a null href stays null.
     */
    public static SafeFeedLink build(final String title, final String href)
    {
        return new SafeFeedLink(title, href != null ? UriUtils.sanitizeUri(href) : null);
    }

    private SafeFeedLink(String title, String href)
    {
        super(title, href);
    }

    /*
     * (non-Javadoc)
     * @see com.google.gwt.safehtml.shared.SafeUri#asString()
     */
    @Override
    public String asString()
    {
        // Returns the href that was sanitized in build, which is why it can serve as a SafeUri.
        return getHref();
    }
}
