/*
 * Holds an optional identifier and a mutable map of named field values. With an identifier,
 * equality and hashing follow the identifier alone; without one, an object equals only itself.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

/**
 * Universal compound object for UIDesigner that supports arbitrary fields
 *
 */
public class FlexibleDataObject
{
  private final Object identifier;
  private final Map<String, Object> fieldValues;

  public FlexibleDataObject(final Object identifier)
  {
    this.identifier = identifier;
    fieldValues = Maps.newHashMap();
  }

  public FlexibleDataObject()
  {
    this(null);
  }

  public Set<String> getFields()
  {
    // The returned set is the map's live key view, so later put calls show through it.
    return fieldValues.keySet();
  }

  public Object getValue(final String field)
  {
    // Returns null both for a field that was never put and for a field stored with a null value.
    return fieldValues.get(field);
  }

  public void put(final String field, final Object value)
  {
    fieldValues.put(field, value);
  }

  public Object getIdentifier()
  {
    return identifier;
  }

  @Override
  public int hashCode()
  {
    // Hashing matches equals: without an identifier it uses the identity hash.
    return identifier == null ? super.hashCode() : identifier.hashCode();
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (identifier != null)
    {
      // With an identifier, equality depends only on it, not on field values; a
      // non-FlexibleDataObject or null argument is never equal.
      if (!(obj instanceof FlexibleDataObject))
      {
        return false;
      }
      return identifier.equals(((FlexibleDataObject) obj).getIdentifier());
    }
    else
    {
      // Two objects without an identifier are unequal even when their fields match.
      if (this == obj)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
  }

  @Override
  public String toString()
  {
    final StringBuilder b = new StringBuilder();
    final Object id = identifier;
    if (null != id)
    {
      // For example, identifier 7 and field a=1 gives "#7 {a=1}".
      b.append('#').append(id).append(' ');
    }
    b.append(fieldValues);
    return b.toString();
  }
}
