package com.torneno.gwt.queryrule.client.view;

import com.torneno.gwt.ui.components.NamedTypeView;

/**
 * Read-only view of a rule input that adds a description and a multiple flag to the named type
 * view.
 */
public interface RuleInputView extends NamedTypeView {
    /**
     * Set Rule Input description
     *
     * @param description the description
     */
    void setDescription(String description);

    /**
     * Sets the multiple value on the RuleInput
     *
     * @param multiple if the rule input is multiple
     */
    void setMultiple(boolean multiple);
}
