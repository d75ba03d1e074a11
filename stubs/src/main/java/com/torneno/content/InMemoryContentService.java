package com.torneno.content;

import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentConstants;
import com.torneno.suiteapi.content.ContentRoleSet;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/*
 * Stand-in for the platform's content store (a host program not rebuilt here): content objects kept
 * in memory for the life of the server. It starts with one folder, the root folder for rules
 * (id 1). Every user may edit every object; an id that is not stored (a new object) is editable too.
 */
public class InMemoryContentService implements ExtendedContentService {

    private static final InMemoryContentService INSTANCE = new InMemoryContentService();

    private final Map<Long, Content> contents = new ConcurrentHashMap<Long, Content>();
    private final AtomicLong ids = new AtomicLong();

    private InMemoryContentService() {
        createContent(KIND_FOLDER, "Rules", null);
    }

    public static InMemoryContentService get() {
        return INSTANCE;
    }

    @Override
    public boolean canEdit(Long id) {
        return true;
    }

    @Override
    public ContentRoleSet getRoleSet(Long id) {
        return new ContentRoleSet(canEdit(id));
    }

    @Override
    public Content createContent(String kind, String name, Long parentId) {
        Long id = ids.incrementAndGet();
        Content c = new Content(id, UUID.randomUUID().toString(), kind, name, parentId);
        contents.put(id, c);
        return c;
    }

    @Override
    public Content getContent(Long id) {
        return id == null ? null : contents.get(id);
    }

    @Override
    public Content findByName(String kind, String name) {
        for (Content c : contents.values()) {
            if (c.getKind().equals(kind) && c.getName() != null && c.getName().equalsIgnoreCase(name)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public Content getVersion(String uuid, Integer version) {
        if (uuid == null) {
            return null;
        }
        for (Content c : contents.values()) {
            if (uuid.equals(c.getUuid())) {
                boolean current = ContentConstants.VERSION_CURRENT.equals(version) && !c.getVersions().isEmpty();
                boolean stored = version != null && version >= 1 && version <= c.getVersions().size();
                return current || stored ? c : null;
            }
        }
        return null;
    }
}
