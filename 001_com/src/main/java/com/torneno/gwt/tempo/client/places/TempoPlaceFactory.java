/*
 * Maps a menu-item suffix to the place that menu entry opens. It falls back to the news place when
 * the key matches no menu item, or matches an item without its own case.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.tempo.common.Constants;

import java.util.HashSet;

public class TempoPlaceFactory {

  public static TempoPlace getTempoPlace (String key){
    TempoPlace place;
    Constants.MenuItem mi = Constants.MenuItem.getMenuItemBySuffix(key);
    if (mi != null) {
      switch (mi) {
        case NEWS:
          place = NewsPlace.DEFAULT;
          break;
        case TASKS:
          // Tasks is the only case that builds a new place on each call; the other cases return
          // shared DEFAULT instances.
          place = new TasksPlace();
          break;
        case ACTIONS:
          // Replaces the filter ids on the shared instance with an empty set, so anyone holding
          // ActionsPlace.DEFAULT sees the cleared filter.
          ActionsPlace.DEFAULT.setIdsToFilterOn(new HashSet<String>());
          place = ActionsPlace.DEFAULT;
          break;
        case RECORDS:
          place = RecordsPlace.DEFAULT;
          break;
        case REPORTS:
          place = ReportsPlace.DEFAULT;
          break;
        case SETTINGS:
          place = TempoSettingsPlace.DEFAULT;
          break;
        default:
          place = NewsPlace.DEFAULT;
          break;
      }
    }
    else {
      place = NewsPlace.DEFAULT;
    }
    return place;
  }

}
