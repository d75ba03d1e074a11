/*
 * Class names for MenuLayoutStyle.css, injected by injectSailCoreCss. A name returned here carries
 * styling only once the sheet is injected. The names cover dropdown, pulldown, icon and alignment
 * variants of menus.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of MenuLayoutStyle.css.
 */
public interface MenuLayoutStyle extends CssResource {
  String constrained();

  String designer_account();

  String dimmed();

  String divider();

  String dropdownMenu();

  String dropdownToggle();

  String fa();

  String flat();

  String highlighted();

  String itemMissingIcon();

  String itemWithIcon();

  String link();

  String menuButton();

  String newwin();

  String open();

  String pulldown();

  String pulldown_btn();

  String rightaligned();

  String scroll();

  String withlabel();
}
