package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.resources.Icons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.Image;

/**
 * The DataTypeFieldViewImpl is a read only view for DataTypeFields (or
 * subclasses thereof, for example TreeNode). The difference between this class
 * and the standard UI display provided by NamedTypeViewImpl is the display of
 * special characteristics, for example whether an item can have multiple
 * values.
 */
public class DataTypeFieldViewImpl extends NamedTypeViewImpl implements DataTypeFieldView {
  private static final Icons ICONS = GWT.create(Icons.class);
  private Image multipleIcon;

  public DataTypeFieldViewImpl() {
    super();
  }

  public DataTypeFieldViewImpl(TypesBundle.NamedTypeCss compactCss) {
    super(compactCss);
  }

  /**
   * The multiple icon starts hidden, and setMultiple shows it for list fields.
   */
  @Override
  protected void createAndBindUi(TypesBundle.NamedTypeCss css) {
    super.createAndBindUi(css);
    multipleIcon = new Image(ICONS.multiple());
    multipleIcon.setStyleName(css.multiple());
    multipleIcon.setVisible(false);
    uiExtension.add(multipleIcon);
  }

  /**
   * Set whether the field can have multiple values.
   * @param multiple
   */
  @Override
  public void setMultiple(boolean multiple) {
    multipleIcon.setVisible(multiple);
  }

}
