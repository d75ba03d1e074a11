/*
 * Accepts a form submit only when no submit is pending and none has succeeded, and passes its
 * values to the presenter. The lock set before the presenter call is released on validation
 * failure or failure so the user can correct and resend; success instead closes submissions for
 * good and leaves the lock set.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;

import java.util.Map;

/**
 * Submission listener that ignores submits while one is in progress and
 * after one has succeeded.
 */
public class ReactMobileEnabledFormSubmissionListener implements SubmissionListener {

  ReactMobileEnabledFormView.Presenter presenter;
  private boolean submitting = false;
  private boolean submissionsClosed = false;

  public ReactMobileEnabledFormSubmissionListener(ReactMobileEnabledFormView.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubmit(Map<Parameter, Object> values, final SubmissionCallback callback) {
    // A rejected submit returns without touching the callback, so the form gets no response for
    // it.
    if (isSubmissionLocked() || isSubmissionClosed()) {
      return;
    }

    lockSubmission();
    // The wrapper updates the flags before calling the original callback, so a resubmit started
    // from that callback is already allowed.
    presenter.onFormSubmit(values, new SubmissionCallback(){

      @Override
      public void onValidationFailure(Map<String, GwtValidationMessage> messages) {
        unlockSubmission();
        callback.onValidationFailure(messages);
      }

      @Override
      public void onSuccess() {
        closeSubmission();
        callback.onSuccess();
      }

      @Override
      public void onFailure(ErrorCodeException e) {
        unlockSubmission();
        callback.onFailure(e);
      }
    });
  }

  private boolean isSubmissionLocked() {
    return submitting;
  }

  private boolean isSubmissionClosed() {
    return submissionsClosed;
  }

  private void lockSubmission() {
    submitting = true;
  }

  private void closeSubmission() {
    submissionsClosed = true;
  }

  private void unlockSubmission() {
    submitting = false;
  }
}
