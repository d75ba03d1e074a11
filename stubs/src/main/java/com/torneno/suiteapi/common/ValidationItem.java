package com.torneno.suiteapi.common;

import java.util.Locale;

/*
 * Stand-in for the platform's validation message (backend API). The stand-in's messages are in
 * English only.
 */
public class ValidationItem {

    private final String message;

    public ValidationItem(String message) {
        this.message = message;
    }

    public String getMessage(Locale locale) {
        return message;
    }
}
