package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The rights the current user holds on a content object; sent to the client over GWT-RPC.
 */
public class ContentRoleSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean canEdit;

    /**
     * No-arg constructor for GWT-RPC; canEdit then defaults to false.
     */
    public ContentRoleSet() {
    }

    public ContentRoleSet(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean getCanEdit() {
        return canEdit;
    }
}
