package com.torneno.suiteapi.common;

/*
 * Stand-in for the platform's API constants (backend API).
 */
public final class Constants {

    public static final int SORT_ORDER_ASCENDING = 0;

    private Constants() {
    }
}
