package com.torneno.record.data;

/**
 * What an entry of a records list is: a record type, a record, or an error in its place.
 */
public enum ListViewItemCategory {

    RECORD_TYPE, RECORD_INSTANCE, ERROR;

    /** The category named by a feed category term (the constant name, any case, '-' for '_'); ERROR if none. */
    public static ListViewItemCategory fromString(String term) {
        for (ListViewItemCategory c : values()) {
            // E.g. "record-instance" gives RECORD_INSTANCE; a null term matches nothing and falls
            // through to ERROR.
            if (term != null && c.name().equalsIgnoreCase(term.replace('-', '_'))) {
                return c;
            }
        }
        return ERROR;
    }
}
