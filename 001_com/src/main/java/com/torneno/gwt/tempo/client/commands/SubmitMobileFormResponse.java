package com.torneno.gwt.tempo.client.commands;

import com.torneno.uidesigner.conf.FormUi;

/**
 * This response either wraps a helper-built response or carries a chained form, never both.
 */
public class SubmitMobileFormResponse extends MobileFormResponse {

    private FormUi chainedForm;
    
    public SubmitMobileFormResponse(MobileFormResponse response) {
        super(response);
    }
    
    /**
     * The false flag passed to the parent constructor marks a chained-form response;
     * isActivityChained depends on chainedForm being non-null.
     */
    public SubmitMobileFormResponse(FormUi chainedForm) {
        super(false);
        this.chainedForm = chainedForm;
    }
    
    /**
     * Determines if the user should be updated with a new mobile form 
     * in order to complete the activity chain. 
     * 
     * @return true if a new form has been sent back.
     */
    public boolean isActivityChained() {
        return chainedForm != null;
    }
    
    /**
     * Returns the form to be shown in the mobile UI. The form is derived from the result
     * of the HttpResponse.
     * @return the chained form, or null if the activity is not chained
     */
    public FormUi getChainedForm() {
        return chainedForm;
    }
}
