/*
 * Contract for the React-enabled mobile form view: it renders a form, reports submitted values and
 * save-link clicks to its Presenter, and lets the presenter drive save, reject, reassign and the
 * save link's mode.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.IsView;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.ImplementedBy;

import java.util.Map;

@ImplementedBy(ReactMobileEnabledFormViewImpl.class)
public interface ReactMobileEnabledFormView extends IsView {

  /**
   * The three states of the form's save link, set through setSaveLinkMode.
   */
  public enum SaveLinkMode {
    SAVE,
    CLOSE,
    NONE
  }

  public interface Presenter {
    void onFormSubmit(Map<Parameter, Object> values, SubmissionListener.SubmissionCallback callback);
    /**
     * The mode passed lets the presenter tell a save click from a close click.
     */
    void onSaveLinkClick(SaveLinkMode saveLinkMode);
  }

  static enum ChainedFrom {
    START_NODE, TASK_NODE;
  }

  void showMobileForm(String windowTitle, FormUi uiConfigForm, TempoPlace previousPlace);
  void setPresenter(Presenter presenter);
  void saveForm(SafeUri saveLink);
  void rejectForm(UiConfigLike form, LinkLike rejectLink);
  void reassignForm(UiConfigLike form, LinkLike reassignLink);
  void setSaveLinkMode(SaveLinkMode mode);
}
