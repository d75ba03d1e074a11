/*
 * Binds a filter parameter editor and its display decorator into one editable filter parameter,
 * with all behavior supplied by EditableParameter.
 */
package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.components.EditableParameter;

public class ConditionEditable extends EditableParameter<FilterParameterEditor, FilterParameterDecorator, FilterParameter> {

    public ConditionEditable(FilterParameterEditor filterParamEditor, FilterParameterDecorator decorator) {
        super(filterParamEditor, decorator);
    }

}
