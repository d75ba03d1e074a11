package com.torneno.content.util;

/*
 * Stand-in for the platform's content helpers (server side).
 */
public final class ContentUtils {

    private ContentUtils() {
    }

    /** Removes the characters a file name may not hold: \ / : * ? " < > | and control characters. */
    public static String removeAllInvalidFileNameCharacters(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "");
    }
}
