package com.torneno.gwt.ui.aui.components.fieldlayout;

import com.talsatra.gwt.components.ui.FieldLayoutComponent;
import com.torneno.gwt.ui.aui.components.DynamicUiValidatable;
import com.torneno.gwt.ui.aui.components.Validatable;

/**
 * Parent interface for components that can be displayed in a field layout hierarchy and can be validated.
 */
public interface ValidatingFieldLayoutComponent<V> extends FieldLayoutComponent, Validatable<V>, DynamicUiValidatable {

}
