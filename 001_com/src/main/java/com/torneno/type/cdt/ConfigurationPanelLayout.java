/*
 * Wraps a ConfigurationPanelLayout record as a component whose only accessor of its own returns
 * the items of the contents list field as components.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ConfigurationPanelLayout extends AbstractCdt implements Component {
  public ConfigurationPanelLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ConfigurationPanelLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ConfigurationPanelLayout");
  }

  public List<com.torneno.uidesigner.conf.Component> getContents() {
    return list("contents");
  }
}
