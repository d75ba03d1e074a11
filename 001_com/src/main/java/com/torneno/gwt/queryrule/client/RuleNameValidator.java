/*
 * Validates rule names. A blank value, or one the window's validation script rejects, gives a
 * message built from the constructor's text; a valid name gives null.
 */
package com.torneno.gwt.queryrule.client;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.utils.StringUtils;

public class RuleNameValidator implements Validator<String> {
    private String validationMessage;

    public RuleNameValidator(String message) {
        validationMessage = message;
    }

    @Override
    public GwtValidationMessage validate(String value) {
        // isBlank short-circuits, so the script is never called with a blank name.
        if (StringUtils.isBlank(value) || !validateRuleName(value)) {
            return new GwtValidationMessage(validationMessage);
        }
        
        return null;                   
    }
 
    /**
     * Delegates to the host page's Talsatra.validation script object.
     */
    public static native boolean validateRuleName(String ruleName) /*-{
        return $wnd.Talsatra.validation.validateRuleName(ruleName);
    }-*/;
}
