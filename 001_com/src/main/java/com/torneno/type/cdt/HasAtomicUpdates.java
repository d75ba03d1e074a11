package com.torneno.type.cdt;

/**
 * Saves its updates together with the other updates of the same request.
 */
public interface HasAtomicUpdates {
}
