/*
 * Converts server error bodies into TalsatraResponseError objects for the request callback. JSON
 * bodies are read for an error code, a message and an optional title. Any failure while doing so
 * falls back to a generic runtime error with a canned message and the raw body as details. Web
 * page bodies become a web response error with a localized title, and a message that embeds the
 * HTTP status and the error code.
 */
package com.torneno.gwt.ui.commands;

import com.torneno.common.webapi.WebApiErrorProperties;
import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.exceptions.TalsatraResponseError;
import com.torneno.gwt.modules.client.ClientErrorCodeFormatter;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;

import java.util.logging.Logger;

/**
 * Parses either Talsatra or web-standard errors returned by the server.
 */
public class TalsatraErrorParser {
    private static final Logger LOG = Logger.getLogger(TalsatraErrorParser.class.getName());

    /**
     * GWT.create supplies the localized implementation of the Text messages interface.
     */
    public static final Text TEXT = (Text) GWT.create(Text.class);

    public static final TalsatraResponseError getTalsatraErrorFromJSON(String responseText) {
        // Used only by the fallback in the catch block.
        TalsatraErrorCode ec = ErrorCode.GENERIC_RUNTIME_ERROR;
        try {
            JSONObject errorJsonObj = JSONParser.parseStrict(responseText).isObject();
            // A missing key or a non-string value throws here and falls into the catch, which
            // produces the generic error.
            String code = errorJsonObj.get(WebApiErrorProperties.ERROR.getProperty()).isString().stringValue();
            String msg = errorJsonObj.get(WebApiErrorProperties.MESSAGE.getProperty()).isString().stringValue();
            JSONValue titleValue = errorJsonObj.get(WebApiErrorProperties.TITLE.getProperty());
            // An absent title becomes an empty string; a title that is present but not a string
            // throws and leads to the fallback.
            String title = titleValue == null ? "" : titleValue.isString().stringValue();
            return new TalsatraResponseError.Builder(code, msg, title).build();
        } catch (Exception e) {
            LOG.severe("The error message from the server could not be parsed!");
            // fallback to canned message
            String msg = ec.getMessage(new ClientErrorCodeFormatter(), new Object[0]);
            return new TalsatraResponseError.Builder(ec.toString(), msg).setDetails(responseText).build();
        }
    }

    /**
     * Builds a generic web response error from the HTTP status code and the
     * raw response body.
     */
    public static final TalsatraResponseError getTalsatraResponseError(String responseBody, int statusCode) {
        TalsatraErrorCode ec = ErrorCode.WEB_RESPONSE_ERROR;
        String code = ec.toString();
        // For status 404 the default message reads "The request could not be processed. [HTTP Code
        // = 404]", followed by the error code in parentheses.
        String message = TEXT.responseErrorMessage(Integer.toString(statusCode), code);
        String title = TEXT.responseErrorTitle();
        return new TalsatraResponseError.Builder(code, message, title, statusCode, responseBody).build();
    }

    /*
     * Internationalized messages for TalsatraResponseError
     */
    public interface Text extends Messages {
        /**
         * The Meaning annotations give translators context, and the DefaultMessage values are used
         * when no translation exists.
         */
        @LocalizableResource.Meaning("Title of Response Error message")
        @Messages.DefaultMessage("Request Error")
        String responseErrorTitle();

        @LocalizableResource.Meaning("Message for Response Error")
        @Messages.DefaultMessage("The request could not be processed. [HTTP Code = {0}], ({1})")
        String responseErrorMessage(String httpCode, String errorCode);
    }

}
