/*
 * Client bundle that ties RuleInputView.css to a CssResource, which supplies the description
 * label's class name.
 */
package com.torneno.gwt.queryrule.client.view;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;

public interface RuleInputViewResources extends ClientBundle {
    @Source("RuleInputView.css")
    Css css();

    interface Css extends CssResource {
        String description();
    }
}
