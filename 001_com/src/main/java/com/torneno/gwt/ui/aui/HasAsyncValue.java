/*
 * Combines a value holder with listeners for asynchronous change start and failure.
 */
package com.torneno.gwt.ui.aui;

import com.google.gwt.user.client.ui.HasValue;

public interface HasAsyncValue<T> extends HasValue<T>, HasAsyncValueChangeHandlers<T> {
}
