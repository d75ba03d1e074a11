/*
 * Pairs a real place with the id of the host-page container it should render into; the place
 * controller unwraps both parts.
 */
package com.torneno.gwt.bridge;

import com.google.gwt.place.shared.Place;

public class GwtBridgePlace extends Place {
    private final Place delegate;
    private final String containerId;

    public GwtBridgePlace(Place delegate, String containerId) {
        this.delegate = delegate;
        this.containerId = containerId;
    }

    public Place getDelegate() {
        return delegate;
    }

    public String getContainerId() {
        return containerId;
    }
}
