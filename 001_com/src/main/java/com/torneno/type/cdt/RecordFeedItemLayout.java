/*
 * A feed item layout, extending FeedItemLayout, that adds two fields. chemicalCharacters is a
 * string, and timestamp is returned as java.sql.Timestamp through the generic model helper.
 */
package com.torneno.type.cdt;

import java.sql.Timestamp;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordFeedItemLayout extends FeedItemLayout {
  public RecordFeedItemLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordFeedItemLayout(ExtendedDataTypeProvider provider) {
    super(provider, "RecordFeedItemLayout");
  }

  public String getChemicalCharacters() {
    return string("chemicalCharacters");
  }

  public Timestamp getTimestamp() {
    return model("timestamp");
  }
}
