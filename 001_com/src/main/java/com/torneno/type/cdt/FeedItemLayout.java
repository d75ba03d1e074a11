/*
 * Wraps a FeedItemLayout record as a component with title, details, image and link. Image and link
 * come back typed as Object.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class FeedItemLayout extends AbstractCdt implements Component {
  public FeedItemLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public FeedItemLayout(ExtendedDataTypeProvider provider) {
    super(provider, "FeedItemLayout");
  }

  /**
   * Lets a subclass create a new value of its own type, named by localName, while keeping these
   * accessors.
   */
  protected FeedItemLayout(ExtendedDataTypeProvider provider, String localName) {
    super(provider, localName);
  }

  public String getDetails() {
    return string("details");
  }

  public Object getImage() {
    return model("image");
  }

  public Object getLink() {
    return model("link");
  }

  public String getTitle() {
    return string("title");
  }
}
