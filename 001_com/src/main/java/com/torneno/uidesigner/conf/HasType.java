package com.torneno.uidesigner.conf;

/**
 * A legacy configuration that names its component type.
 */
public interface HasType {
  String getType();
}
