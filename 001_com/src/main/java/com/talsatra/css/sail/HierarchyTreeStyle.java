/*
 * Class names for HierarchyTreeStyle.css, injected by injectSailCoreCss. Underscored accessors
 * such as has_children stand for CSS classes of exactly that name.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of HierarchyTreeStyle.css.
 */
public interface HierarchyTreeStyle extends CssResource {
  String badge_black();

  String brace();

  String has_children();

  String hide_zoom_button();

  String hierarchy_ancestor();

  String hierarchy_bottom();

  String hierarchy_node_enabled();

  String hierarchy_node_focus();

  String hierarchy_target();

  String zoomed();
}
