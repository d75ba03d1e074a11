/*
 * Wraps a VideoField data-type value and adds only the videos list. It takes the label,
 * instructions, help tooltip and label position roles through the interfaces it implements.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class VideoField extends AbstractCdt implements Component, HasLabel, HasInstructions, HasHelpTooltip, HasLabelPosition {
  public VideoField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public VideoField(ExtendedDataTypeProvider provider) {
    super(provider, "VideoField");
  }

  public List<Object> getVideos() {
    return this.<Object>list("videos");
  }
}
