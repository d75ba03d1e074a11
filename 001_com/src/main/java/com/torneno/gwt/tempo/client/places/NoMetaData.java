package com.torneno.gwt.tempo.client.places;

/**
 * Marker interface for places that carry no separate place metadata.
 */
public interface NoMetaData {
}
