package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DocumentImage extends AbstractCdt implements Component {
  public DocumentImage(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DocumentImage(ExtendedDataTypeProvider provider) {
    super(provider, "DocumentImage");
  }

  public String getAltText() {
    return string("altText");
  }

  public String getCaption() {
    return string("caption");
  }

  public Object getDocument() {
    return model("document");
  }

  public RecordLink getLink() {
    return model("link");
  }

  public String getUser() {
    return string("user");
  }
}
