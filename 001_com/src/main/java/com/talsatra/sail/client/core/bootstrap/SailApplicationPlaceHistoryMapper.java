/*
 * Deferred-binding target from which GWT generates a mapper that converts tokens for records
 * places and SAIL application places through their tokenizers.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.talsatra.sail.client.core.place.SailApplicationPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.place.shared.WithTokenizers;

@WithTokenizers({ RecordsPlace.Tokenizer.class, SailApplicationPlace.Tokenizer.class })
public interface SailApplicationPlaceHistoryMapper extends PlaceHistoryMapper {
}
