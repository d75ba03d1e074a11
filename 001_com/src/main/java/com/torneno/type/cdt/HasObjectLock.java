/*
 * Exposes an object UUID and a UI source UUID, both as strings.
 */
package com.torneno.type.cdt;

public interface HasObjectLock {

  String getObjectUuid();

  String getUiSourceUuid();
}
