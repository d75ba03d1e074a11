package com.torneno.content.util;

/**
 * Sizes as the web client shows them (GWT-translatable: no String.format).
 */
public final class WebSizeConversionUtils {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private WebSizeConversionUtils() {
    }

    /** A size in kilobytes, e.g. "512 KB", "1.5 MB". */
    public static String formatSize(double sizeInKB) {
        double size = sizeInKB;
        int unit = 0;
        // The loop stops at TB, so sizes of 1024 TB and up stay in TB, e.g. "2048 TB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Rounds after the unit is chosen, so 1023.96 KB shows as "1024 KB", not "1 MB".
        double rounded = Math.round(size * 10) / 10.0;
        // String.valueOf(3.0) gives "3.0", so whole values go through long to print "3".
        String number = rounded == Math.floor(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
        return number + " " + UNITS[unit];
    }

    /** Upload progress of done out of total bytes, e.g. "1.5 MB of 3 MB". */
    public static String formatStatus(long done, long total) {
        return formatSize(done / 1024.0) + " of " + formatSize(total / 1024.0);
    }
}
