/*
 * Class names for HierarchyColumnStyle.css, injected by injectSailCoreCss. GWT gives each
 * CssResource type its own generated names, so selected() here differs from LeftNavStyle's.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of HierarchyColumnStyle.css.
 */
public interface HierarchyColumnStyle extends CssResource {
  String ancestor();

  String drillable();

  String focusable();

  String hierarchy_node_enabled();

  String large();

  String medium();

  String name();

  String selectable();

  String selected();

  String small();
}
