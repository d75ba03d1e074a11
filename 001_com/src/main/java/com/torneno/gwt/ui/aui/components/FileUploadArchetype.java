/*
 * Defines an upload widget whose asynchronous value is an UploadFile, with an error state, a
 * target action and a parser that turns the upload response text into that value.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.torneno.gwt.ui.aui.HasAsyncValue;
import com.google.gwt.user.client.ui.HasEnabled;

public interface FileUploadArchetype<T extends FileUploadArchetype.UploadFile> extends Component, HasEnabled, HasAsyncValue<T> {
    boolean hasError();

    String getError();

    void setAction(String action);

    String getAction();

    void setResponseParser(ResponseParser<T> parser);

    /**
     * Turns the raw upload response text into the value type.
     */
    interface ResponseParser<T> {
        T parse(String responseText);
    }

    /**
     * Describes an uploaded file by name and size, with both given as strings.
     */
    interface UploadFile {
        String name();
        String size();
    }
}
