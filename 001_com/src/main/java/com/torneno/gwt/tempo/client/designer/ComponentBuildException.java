/*
 * Unchecked exception wrapping the cause of a component build failure together with the
 * configuration that was being built.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;

public class ComponentBuildException extends RuntimeException {
  final Component config;

  public ComponentBuildException(Component config, Throwable cause) {
    super(cause);
    this.config = config;
  }

  public Component getComponentConfig() {
    return config;
  }
}
