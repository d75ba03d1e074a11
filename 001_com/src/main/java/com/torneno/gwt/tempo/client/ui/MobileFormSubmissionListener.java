/*
 * Guards form submissions so that only one request is in flight and none follows a success, and
 * forwards accepted values to the presenter. onSubmit sets the submitting flag, then wraps the
 * caller's callback: validation failure and failure clear the flag so the user can retry, while
 * success sets submissionsClosed, after which every later onSubmit returns at once without calling
 * any callback.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;

import java.util.Map;

public class MobileFormSubmissionListener implements SubmissionListener {

  MobileFormView.Presenter presenter;
  private boolean submitting = false;
  private boolean submissionsClosed = false;

  public MobileFormSubmissionListener(MobileFormView.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubmit(Map<Parameter, Object> values, final SubmissionCallback callback) {
    // Dropped submits get no callback at all, so callers must not wait for one.
    if (submissionLocked() || submissionsClosed()) {
      return;
    }

    lockSubmission();
    presenter.onFormSubmit(values, new SubmissionCallback(){

      @Override
      public void onValidationFailure(Map<String, GwtValidationMessage> messages) {
        unlockSubmission();
        callback.onValidationFailure(messages);
      }

      @Override
      public void onSuccess() {
        closeSubmissions();
        callback.onSuccess();
      }

      @Override
      public void onFailure(ErrorCodeException e) {
        unlockSubmission();
        callback.onFailure(e);
      }
    });
  }

  private boolean submissionLocked() {
    return submitting;
  }

  private boolean submissionsClosed() {
    return submissionsClosed;
  }

  private void lockSubmission() {
    submitting = true;
  }

  private void closeSubmissions() {
    submissionsClosed = true;
  }

  private void unlockSubmission() {
    submitting = false;
  }
}
