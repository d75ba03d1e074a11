package com.torneno.suiteapi.common;

/**
 * An object that can make a deep copy of itself: the copy shares no mutable state with it.
 *
 * @param <T> the type of the copy
 * @param <S> a second type a implementation may tie to the copy; not used by the copy itself
 */
public interface DeepCloneable<T, S> {

    /**
     * Narrows Object.clone: it is public, throws no CloneNotSupportedException and returns T.
     */
    T clone();
}
