/*
 * Declares the CSS resources for named type views. The selectable and non-selectable variants each
 * join NtCompact.css with their own stylesheet. All four resources expose the same four class
 * names through NamedTypeCss, which satisfies NamedTypeView.Style.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;

public interface TypesBundle extends ClientBundle {

  @Source({ "NtCompact.css", "NtSelectable.css" })
  public Selectable getSelectableCss();

  @Source({ "NtCompact.css", "NtNonSelectable.css" })
  public NonSelectable getNonSelectableCss();

  @Source("NtCompact.css")
  public Compact getCompactCss();

  @Source("NtTypeDesigner.css")
  public NamedTypeCss getTypeDesignerCss();

  public static interface NamedTypeCss extends NamedTypeView.Style, CssResource {
    @Override
    String name();

    @Override
    String type();

    @Override
    String multiple();

    @Override
    String container();
  }

  /**
   * These empty subinterfaces give each stylesheet combination its own resource type, while
   * callers can still treat all of them as NamedTypeCss.
   */
  public static interface Compact extends NamedTypeCss {}

  public static interface Selectable extends NamedTypeCss {}

  public static interface NonSelectable extends NamedTypeCss {}
}
