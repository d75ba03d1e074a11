package com.torneno.gwt.modules.client;

import com.torneno.gwt.modules.client.place.BackgroundPagePlace;
import com.torneno.gwt.modules.client.place.ModuleDefaultPlace;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.place.shared.WithTokenizers;

/**
 * {@link PlaceHistoryMapper} implementation used by the system to handle the process of breaking down a place into a
 * set of tokens to be used on the URL.
 */
@WithTokenizers( { BackgroundPagePlace.Tokenizer.class, ModuleDefaultPlace.Tokenizer.class })
public interface ApplicationModulePlaceHistoryMapper extends PlaceHistoryMapper {

}
