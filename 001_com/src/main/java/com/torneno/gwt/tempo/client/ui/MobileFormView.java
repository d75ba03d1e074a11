/*
 * Contract between a mobile form presenter and its view: the view renders a form and hands
 * submitted values to Presenter.onFormSubmit with a callback for the outcome, while the presenter
 * drives save, reject and reassign through the view.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.ui.IsView;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.place.shared.Place;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.ImplementedBy;

import java.util.Map;

@ImplementedBy(MobileFormViewImpl.class)
public interface MobileFormView extends IsView {

  public interface Presenter {
    void onFormSubmit(Map<Parameter, Object> values, SubmissionListener.SubmissionCallback callback);
    void onFormBack();
  }

  static enum ChainedFrom {
    START_NODE, TASK_NODE;
  }

  /**
   * previousPlace is handed on to the UI manager that renders the form.
   */
  void showMobileForm(String windowTitle, FormUi uiConfigForm, Place previousPlace);
  void setPresenter(Presenter presenter);
  void saveForm(SafeUri saveLink);
  void rejectForm(UiConfigLike form, LinkLike rejectLink);
  void reassignForm(UiConfigLike form, LinkLike reassignLink);
}
