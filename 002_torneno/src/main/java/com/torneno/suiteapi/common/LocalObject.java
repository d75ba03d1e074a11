package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * A reference to a user (by user name) or a group (by id); the type is an ObjectTypeMapping code.
 */
public class LocalObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private String stringId;
    private Long id;

    @SuppressWarnings("unused")
    private LocalObject() {
    }

    /**
     * For a user, by user name; id stays null.
     */
    public LocalObject(int type, String stringId) {
        this.type = type;
        this.stringId = stringId;
    }

    /**
     * For a group, by id; stringId stays null.
     */
    public LocalObject(int type, Long id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getStringId() {
        return stringId;
    }

    public Long getId() {
        return id;
    }
}
