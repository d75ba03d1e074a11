/*
 * Wraps an EditUserCard record as a component that groups a user card with two dynamic links, one
 * to edit the avatar and one to edit contact info.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class EditUserCard extends AbstractCdt implements Component {
  public EditUserCard(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public EditUserCard(ExtendedDataTypeProvider provider) {
    super(provider, "EditUserCard");
  }

  public DynamicLink getEditAvatar() {
    return model("editAvatar");
  }

  public DynamicLink getEditContactInfo() {
    return model("editContactInfo");
  }

  public UserCard getUserCard() {
    return model("userCard");
  }
}
