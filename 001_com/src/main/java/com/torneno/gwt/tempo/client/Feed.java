package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.Link;

import java.util.Collection;
import java.util.List;

/**
 * Represents an ordered list of entries.
 * 
 * @param <M> the specific BaseFeedEntry implementation represented by the feed
 */
public interface Feed<M> {

  String getTitle();

  List<M> getEntries();

  Link getNextLink();

  Link getPreviousLink();

  /**
   * Adds feed entry. Behaviour is undefined if the type is mixed.
   * 
   * @param entry the entry
   */
  void addEntry(M entry);

  /**
   * Adds more feed entries retrieved from the server.
   * 
   * @param moreEntries
   * @return the entries that are _not_ duplicates
   */
  Collection<M> addEntries(Iterable<M> moreEntries);

  /**
   * The entry at the end of the ordered list.
   */
  M getLastEntry();

  /**
   * Returns whether the entry was present and has been removed.
   */
  boolean removeEntry(M entry);

  /**
   * Replace a single entry if it exists in the feed.
   * 
   * @param entry non-null entry
   * @return true if the entry was found and replaced, false if the entry was newly appended to the feed
   */
  boolean replace(M entry);
}
