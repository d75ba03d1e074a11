package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.command.client.ErrorCodeException;

import java.util.Map;

/**
 * Receives interface submissions; the result is reported later through the callback rather than
 * returned.
 */
public interface SubmissionListener {

	/**
	 * Interface to receive the success or failure callbacks on submission.
	 */
	public interface SubmissionCallback {
		void onSuccess();

		/**
		 * Validation messages are keyed by component, for failures that should be shown next to
		 * fields.
		 */
		void onValidationFailure(Map<String, GwtValidationMessage> componentValidationMessages);

		void onFailure(ErrorCodeException e);
	}

	/**
	 * Called when the interface is submitted.
	 * 
	 * @param parameters all current Parameter/value pairs on the interface
	 * @param callback to receive success/failure callbacks
	 */
	public void onSubmit(final Map<Parameter, Object> parameters, final SubmissionCallback callback);

}
