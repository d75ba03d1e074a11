/*
 * Declares the history mapper GWT generates from the listed tokenizers. A history token is routed
 * by its prefix, taken from each tokenizer's Prefix annotation, to that tokenizer's getPlace. Each
 * place is turned back into a token by its tokenizer's getToken.
 */
package com.torneno.gwt.tempo.client.places;

import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.place.shared.WithTokenizers;

@WithTokenizers({
  TempoSettingsPlace.Tokenizer.class,
  NewsPlace.Tokenizer.class,
  TasksPlace.Tokenizer.class,
  ActionsPlace.Tokenizer.class,
  ActionLaunchPlace.Tokenizer.class,
  EntryDetailPlace.Tokenizer.class,
  SearchPlace.Tokenizer.class,
  TaskDetailPlace.Tokenizer.class,
  RecordsPlace.Tokenizer.class,
  RecordViewPlace.Tokenizer.class,
  RecordActionFormPlace.Tokenizer.class,
  ReportsDetailPlace.Tokenizer.class,
  ReportsPlace.Tokenizer.class,
  UserProfilePlace.Tokenizer.class,
  UsersPlace.Tokenizer.class,
  StartProcessPlace.Tokenizer.class
})
public interface TempoPlaceHistoryMapper extends PlaceHistoryMapper {
}
