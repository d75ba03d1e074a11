package com.torneno.suiteapi.content;

/**
 * Constants of the content store shared by the client and the server.
 */
public final class ContentConstants {

    /** Version number that stands for the current (latest) version of a content object. */
    public static final Integer VERSION_CURRENT = -1;

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private ContentConstants() {
    }
}
