package com.torneno.gwt.tempo.client;

import com.talsatra.gwt.components.ui.suggest.RecordPickerItem;
import com.torneno.gwt.global.client.ClientResourceFactory;

import java.util.HashMap;
import java.util.List;

/**
 * Cache for record instances inside a generic grid
 */

public class RecordPickerItemCache {
  /**
   * Keyed by cacheRequestID. A put with an existing ID replaces the old list instead of merging
   * into it, and get returns null for an ID that was never stored.
   */
  private final HashMap<String, List<RecordPickerItem>> cache = new HashMap<String, List<RecordPickerItem>>();


  /**
   * Lets the Gin injector hand out a cache instance; whether that instance is shared depends on
   * the binding.
   */
  public interface Factory extends ClientResourceFactory {
    RecordPickerItemCache getRecordPickerItemCache();
  }

  /**
   * Get all items by cacheRequestID
   * 
   * @param cacheRequestID
   * @return All items stored for that cacheRequestID
   */
  public List<RecordPickerItem> get(String cacheRequestID) {
    return cache.get(cacheRequestID);
  }

  /**
   * Put all items by cacheRequestID
   * 
   * @param cacheRequestID
   * @param recordPickerItems
   */
  public void put(String cacheRequestID, List<RecordPickerItem> recordPickerItems) {
    cache.put(cacheRequestID, recordPickerItems);
  }

  public void clear() {
    cache.clear();
  }


}
