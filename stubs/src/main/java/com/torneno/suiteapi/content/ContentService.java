package com.torneno.suiteapi.content;

/*
 * Stand-in for the platform's content service (backend API): rights on content objects, plus the
 * store operations the stand-in repositories use.
 */
public interface ContentService {

    /** Kind of a folder. */
    String KIND_FOLDER = "folder";

    boolean canEdit(Long id);

    ContentRoleSet getRoleSet(Long id);

    /** Creates a content object with a new id and uuid. */
    Content createContent(String kind, String name, Long parentId);

    /** The content object with this id, or null. */
    Content getContent(Long id);

    /** The content object of this kind whose name equals this one ignoring case, or null. */
    Content findByName(String kind, String name);
}
