package com.torneno.type.cdt;

import java.sql.Timestamp;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordFeedItemLayout extends AbstractCdt implements Component {
  public RecordFeedItemLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordFeedItemLayout(ExtendedDataTypeProvider provider) {
    super(provider, "RecordFeedItemLayout");
  }

  public String getChemicalCharacters() {
    return string("chemicalCharacters");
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

  public Timestamp getTimestamp() {
    return model("timestamp");
  }

  public String getTitle() {
    return string("title");
  }
}
