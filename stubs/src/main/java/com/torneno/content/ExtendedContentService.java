package com.torneno.content;

import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentService;

/*
 * Stand-in for the platform's extended content service (backend API).
 */
public interface ExtendedContentService extends ContentService {

    /**
     * The content object with this uuid if it has the given version (ContentConstants.VERSION_CURRENT:
     * any stored version), else null; null for a null uuid.
     */
    Content getVersion(String uuid, Integer version);
}
