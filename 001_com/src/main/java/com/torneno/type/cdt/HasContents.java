/*
 * Lets callers read a container's children as one untyped list.
 */
package com.torneno.type.cdt;

import java.util.List;

/**
 * Holds components.
 */
public interface HasContents {
  List<Object> getContents();
}
