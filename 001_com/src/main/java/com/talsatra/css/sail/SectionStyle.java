/*
 * Class names for SectionStyle.css, injected by injectSailCoreCss. The names cover expand and
 * collapse states (panel_collapsed, panel_collapsing, panel_expanded), config-form sub-sections,
 * dialog footers, tree elements and facets. Each accessor returns GWT's generated name for the CSS
 * class of the same name, so the classes stay scoped to this sheet.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of SectionStyle.css.
 */
public interface SectionStyle extends CssResource {
  String add();

  String admin_console_menu_legend();

  String clear();

  String collapse();

  String config_form_sub_section();

  String config_form_sub_section_after();

  String config_form_sub_section_legend();

  String constructor();

  String dialog_footer();

  String dialog_footer_column();

  String element_constructor();

  String expand();

  String facet();

  String flushLeft();

  String hybrid_tree();

  String hybrid_tree_element_title();

  String panel_collapsed();

  String panel_collapsing();

  String panel_expanded();

  String recordsFacet();

  String section();

  String section_container();

  String tempo_section_container();

  String tree_element();

  String warning();

  String with_actions();
}
