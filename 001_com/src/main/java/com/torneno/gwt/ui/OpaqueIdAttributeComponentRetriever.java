package com.torneno.gwt.ui;

import com.torneno.core.expr.portable.assertions.Preconditions;
import com.torneno.core.expr.portable.validation.opaqueid.OpaqueIdAttribute;
import com.torneno.uidesigner.conf.Component;

/**
 * Retrieves the value for an opaque id {@link OpaqueIdAttribute} of a given portable component.
 */
public final class OpaqueIdAttributeComponentRetriever {

    /**
     * Prevent from instantiating this class, as it is just a utility class.
     */
    private OpaqueIdAttributeComponentRetriever() {
    }

    /**
     * Gets the value for a given portable component and attribute.
     * @param component a {@link Component}
     * @param opaqueIdAttribute the {@link OpaqueIdAttribute} to retrieve the value from
     * @return the value for the giving component and attribute null if was not found
     */
    public static final String value(final Component component, final OpaqueIdAttribute opaqueIdAttribute) {
        // The attribute is not checked; a null attribute fails when its key is read.
        Preconditions.checkNotNull(component, "component has is null");
        // Returns null when the attribute is absent. A non-String value throws ClassCastException.
        return component.getForeignAttributes().get(opaqueIdAttribute.attributesKey());
    }
}
