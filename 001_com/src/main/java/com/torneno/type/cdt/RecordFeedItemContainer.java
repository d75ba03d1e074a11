/*
 * A component holding a list of feed items. The list is read from the feedItems field through the
 * inherited list helper, with its elements typed only as Object.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordFeedItemContainer extends AbstractCdt implements Component {
  public RecordFeedItemContainer(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordFeedItemContainer(ExtendedDataTypeProvider provider) {
    super(provider, "RecordFeedItemContainer");
  }

  public List<Object> getFeedItems() {
    return this.<Object>list("feedItems");
  }
}
