/*
 * Enumerates the parameter names substituted into URI templates; each constant stores one
 * parameter string, and both getKey and toString return it.
 */
package com.talsatra.sail.client;

/**
 * Replacement parameters for a uri template.
 * Put new parameters in here as needed
 */
public enum SailApplicationUriKey {

    ID_KEY("id"),
    SASA_URL_KEY("url"),
    URLSTUB_KEY("urlStub"),
    RECORD_TYPE_URLSTUB_KEY("recordTypeUrlStub"),
    RECORD_TRANSPARENT_ID_URLSTUB_KEY("recordId"),
    RECORD_REF_KEY("opaqueRecordReference"),
    RECORD_REF_ALTERNATE_KEY("opaqueRecordRef"),
    RELATED_ACTION_ID_KEY("opaqueRelatedActionId"),
    VIEW_URLSTUB_KEY("viewUrlStub"),
    RECORD_DASHBOARD_URLSTUB_KEY("dashboardUrlStub"),
    SEARCHTERM_KEY("searchTerm"),
    LOCK_OBJECT_UUID("objectUuid"),
    LOCK_UI_SOURCE_UUID("uiSourceUuid");

    private final String key;

    private SailApplicationUriKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the template parameter name, not the constant name, so string concatenation of
     * URLSTUB_KEY yields "urlStub" rather than "URLSTUB_KEY".
     */
    @Override
    public String toString() {
        return key;
    }
}
