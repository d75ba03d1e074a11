/*
 * Holds data-type provider, root context and time zone settings in one eagerly built instance
 * shared by the whole client. Setters return that instance so calls can be chained, and each value
 * stays null until set.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.ExtendedDataTypeProvider;
import com.google.gwt.i18n.shared.TimeZone;

public class DynamicUiSettings {
  private ExtendedDataTypeProvider datatypeProvider;
  private String rootContext;
  private TimeZone timeZone;

  /**
   * Created when the class loads, so getSingleton returns it from then on.
   */
  private static final DynamicUiSettings SINGLETON = new DynamicUiSettings();

  private DynamicUiSettings() {
  }

  public static DynamicUiSettings getSingleton() {
    if (SINGLETON == null) {
      throw new IllegalStateException("ERROR: Null Singleton value.");
    }
    return SINGLETON;
  }

  public ExtendedDataTypeProvider getDatatypeProvider() {
    return datatypeProvider;
  }

  public DynamicUiSettings setDataTypeProvider(ExtendedDataTypeProvider datatypeProvider) {
    this.datatypeProvider = datatypeProvider;
    return this;
  }

  public String getRootContext() {
    return rootContext;
  }

  public DynamicUiSettings setRootContext(String rootContext) {
    this.rootContext = rootContext;
    return this;
  }

  public TimeZone getTimeZone() {
    return timeZone;
  }

  public DynamicUiSettings setTimeZone(TimeZone timeZone) {
    this.timeZone = timeZone;
    return this;
  }
}
