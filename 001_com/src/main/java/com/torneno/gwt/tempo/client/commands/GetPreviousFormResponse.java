/*
 * Holds the form from a previous-form request, or none when the handler got 404 or 406. The JSON
 * constructor converts the value into a UiConfig and then a form; the no-argument constructor
 * leaves form null, and getForm throws IllegalStateException in that case, so callers check
 * isFormSupported first.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.UiConfigBackedForm;
import com.google.common.base.Preconditions;
import com.google.gwt.json.client.JSONValue;

/**
 *
 * A response with a form
 */
public class GetPreviousFormResponse implements Response {

    /**
     * Null when the form is not supported
     */
    private FormUi form;

    public GetPreviousFormResponse(JSONValue json) {
        final UiConfig config = JSONComponentConfigurationFactory.uiConfig(json);
        form = UiConfigBackedForm.get((UiConfigLike)config);
    }

    public GetPreviousFormResponse() {
        form = null;
    }

    public FormUi getForm() {
        Preconditions.checkState(isFormSupported());
        return form;
    }

    public boolean isFormSupported() {
        return null != form;
    }

}
