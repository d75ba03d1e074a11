/*
 * Describes a page of items with its Range, a total count and the item list.
 */
package com.torneno.gwt.tempo.client.commands;

import com.google.gwt.view.client.Range;

import java.util.List;

public interface DataPage<T> {
    Range getRange();
    int getTotalCount();
    List<T> getFlexData();
}
