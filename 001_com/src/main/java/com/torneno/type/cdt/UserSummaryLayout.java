/*
 * Wraps a UserSummaryLayout data-type value and reads its blurb text and cover image. Three edit
 * fields come through the inherited model helper: editBlurb as a designer component, editCover as
 * a dynamic link and editUserCard as an EditUserCard.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class UserSummaryLayout extends AbstractCdt implements Component {
  public UserSummaryLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public UserSummaryLayout(ExtendedDataTypeProvider provider) {
    super(provider, "UserSummaryLayout");
  }

  public String getBlurb() {
    return string("blurb");
  }

  public DocumentImage getCover() {
    return model("cover");
  }

  public com.torneno.uidesigner.conf.Component getEditBlurb() {
    return model("editBlurb");
  }

  public DynamicLink getEditCover() {
    return model("editCover");
  }

  public EditUserCard getEditUserCard() {
    return model("editUserCard");
  }
}
