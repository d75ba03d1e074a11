/*
 * Contract for a labelled upload field. It combines label and instructions, a required flag,
 * validation, enabling, an async value, validation messages and a help tooltip with the same
 * error, action and response-parser operations as FileUploadArchetype, without extending that
 * interface.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasRequired;
import com.torneno.gwt.ui.aui.HasAsyncValue;
import com.google.gwt.user.client.ui.HasEnabled;

public interface FileUploadFieldArchetype<T extends FileUploadArchetype.UploadFile> extends Component, HasLabelAndInstructions, HasRequired,
    Validatable<T>, HasEnabled, HasAsyncValue<T>, DynamicUiValidatable, HasHelpTooltip {
    boolean hasError();

    String getError();

    void setAction(String action);

    String getAction();

    void setResponseParser(FileUploadArchetype.ResponseParser<T> parser);
}
