/*
 * Maps a subtype string to one of three date kinds, each tied to the configuration class for that
 * field kind.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.DateField;
import com.torneno.type.cdt.DateTimeField;
import com.torneno.type.cdt.TimeField;

enum DateSubtype {
  DATE("date", DateField.class),
  TIME("time", TimeField.class),
  DATE_TIME("datetime", DateTimeField.class);

  private final String subType;
  private final Class<?> configClass;

  DateSubtype(String subType, Class<?> configClass) {
    this.subType = subType;
    this.configClass = configClass;
  }

  public Class<?> getConfigClass() {
    return configClass;
  }

  /**
   * Matching compares the exact input against each lowercase name, so "datetime" gives DATE_TIME,
   * while "DateTime" or null falls through to return null.
   */
  public static DateSubtype toSubtype(String subtype) {
    if (DATE.getSubtype().equals(subtype)) {
      return DATE;
    }

    if (TIME.getSubtype().equals(subtype)) {
      return TIME;
    }

    if (DATE_TIME.getSubtype().equals(subtype)) {
      return DATE_TIME;
    }

    return null;
  }

  /**
   * Every stored name is already lowercase, so this returns it unchanged.
   */
  private String getSubtype() {
    return subType.toLowerCase();
  }
}
