package com.torneno.suiteapi.content;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the platform's content object (backend API): an object of the in-memory content
 * store with its id, uuid, kind, name, parent folder, published versions (version n at index n-1)
 * and draft.
 */
public class Content {

    private final Long id;
    private final String uuid;
    private final String kind;
    private final Long parentId;
    private String name;
    private final List<Object> versions = new ArrayList<Object>();
    private Object draft;

    public Content(Long id, String uuid, String kind, String name, Long parentId) {
        this.id = id;
        this.uuid = uuid;
        this.kind = kind;
        this.name = name;
        this.parentId = parentId;
    }

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getKind() {
        return kind;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getVersions() {
        return versions;
    }

    public Object getDraft() {
        return draft;
    }

    public void setDraft(Object draft) {
        this.draft = draft;
    }
}
