package com.torneno.gwt.tempo.client.views;

import com.google.gwt.i18n.client.Messages;

/**
 * Localized messages for the top-level view, produced through GWT.create.
 */
public interface TempoViewText extends Messages
{
    /**
     * Text in a hyperlink that allows user to skip to the content of the page.
     */
    public String jumpToContent();
}
