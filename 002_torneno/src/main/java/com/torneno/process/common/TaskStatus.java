package com.torneno.process.common;

/**
 * States of a task that the client sets.
 */
public enum TaskStatus {

    /**
     * The endpoints take the display name, not the constant name.
     */
    ACCEPTED("Accepted");

    private final String displayName;

    TaskStatus(String displayName) {
        this.displayName = displayName;
    }

    /** The name the task status endpoints take. */
    public String getDisplayName() {
        return displayName;
    }
}
