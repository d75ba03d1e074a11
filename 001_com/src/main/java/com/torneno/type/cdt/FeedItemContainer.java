/*
 * Wraps a FeedItemContainer record as a component that lists feed items, with a message to show
 * when there are none.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class FeedItemContainer extends AbstractCdt implements Component {
  public FeedItemContainer(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public FeedItemContainer(ExtendedDataTypeProvider provider) {
    super(provider, "FeedItemContainer");
  }

  /**
   * Items are typed only as Object; the explicit type argument fixes the helper's generic result.
   */
  public List<Object> getFeedItems() {
    return this.<Object>list("feedItems");
  }

  public String getNoItemsAvailableMessage() {
    return string("noItemsAvailableMessage");
  }
}
