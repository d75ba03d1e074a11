package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class VideoField extends AbstractCdt implements Component {
  public VideoField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public VideoField(ExtendedDataTypeProvider provider) {
    super(provider, "VideoField");
  }

  public String getHelpTooltip() {
    return string("helpTooltip");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public String getLabel() {
    return string("label");
  }

  public List<Object> getVideos() {
    return this.<Object>list("videos");
  }
}
