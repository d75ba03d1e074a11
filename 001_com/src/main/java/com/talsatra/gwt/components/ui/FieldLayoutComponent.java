package com.talsatra.gwt.components.ui;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;

/**
 * A component laid out by a {@link FieldLayout}: label, instructions and input.
 */
public interface FieldLayoutComponent extends Component, HasLabelAndInstructions {
}
