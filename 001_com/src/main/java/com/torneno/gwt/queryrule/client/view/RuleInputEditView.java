/*
 * Edit view contract for one rule input: adds a multiple flag, a description and a choice of types
 * to the named-type editor, and reports description and multiple changes to its handler.
 */
package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.components.NamedTypeEditView;

import java.util.List;

public interface RuleInputEditView extends NamedTypeEditView
{

    public void setHandler(Handler handler);

    public void setMultiple(boolean isMultiple);
    public void setDescription(String description);
    /**
     * The id and name lists are passed separately, alongside the id of the default type.
     */
    public void setSupportedTypes(List<Long> validTypeIds, List<String> validTypeNames, Long defaultTypeId);

    public static interface Handler extends NamedTypeEditView.Handler {
        public void onDescriptionChanged(String value);
        public void onMultipleChange(Boolean value);
    }
}
