/*
 * Marker interface with one type parameter and no members.
 */
package com.torneno.uidesigner.conf.type;

public interface HasValueTypeInfo<T0> {
}
