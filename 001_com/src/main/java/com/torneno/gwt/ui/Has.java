/*
 * A collection of items that can be added, removed, cleared and iterated.
 */
package com.torneno.gwt.ui;

import java.util.Iterator;

public interface Has<W> extends Iterable<W>
{
    void add(W item);

    boolean remove(W item);

    void clear();

    @Override
    Iterator<W> iterator();
}
