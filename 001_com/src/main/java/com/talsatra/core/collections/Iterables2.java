package com.talsatra.core.collections;

import com.google.common.collect.Ordering;

import java.util.Comparator;

/**
 * Helpers for iterables that Guava's Iterables lacks.
 */
public final class Iterables2 {

    private Iterables2() {
    }

    /**
     * A sorted copy of the elements; the iterable itself is not changed.
     */
    public static <T> Iterable<T> sort(Iterable<T> iterable, Comparator<? super T> comparator) {
        // Returns a new list; duplicates are kept and equal elements keep their input order.
        return Ordering.from(comparator).sortedCopy(iterable);
    }
}
