package com.torneno.type.cdt;

/**
 * A configuration object drawn as a component, with the id the server gave it.
 */
public interface Component extends com.torneno.uidesigner.conf.Component {
  /**
   * Concrete implementations in this package do not declare it, so they take it from their
   * superclass.
   */
  String getComponentId();
}
