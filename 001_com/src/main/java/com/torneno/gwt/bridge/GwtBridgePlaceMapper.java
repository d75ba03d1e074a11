/*
 * Declares the history mapper whose implementation GWT generates from the listed tokenizers. Only
 * these place types can be turned into history tokens or parsed back from them. The place
 * controller relies on this mapper when it reports generic Tempo place changes to the host
 * history.
 */
package com.torneno.gwt.bridge;

import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.ReportsPlace;
import com.torneno.gwt.tempo.client.places.SearchPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.place.shared.WithTokenizers;

@WithTokenizers({NewsPlace.Tokenizer.class, TasksPlace.Tokenizer.class, TaskDetailPlace.Tokenizer.class,
                 ActionsPlace.Tokenizer.class, EntryDetailPlace.Tokenizer.class,
                 SearchPlace.Tokenizer.class, RecordsPlace.Tokenizer.class, ReportsPlace.Tokenizer.class})
public interface GwtBridgePlaceMapper extends PlaceHistoryMapper {

}
