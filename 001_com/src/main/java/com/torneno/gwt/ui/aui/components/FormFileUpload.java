/*
 * Provides a single-file upload field built on the gwtupload uploader held by the base class. The
 * constructor installs a custom status widget, turns off multiple selection, binds the template
 * and adds the uploader to the panel. Each state override runs the base state first and then calls
 * update(showFile, showProgress, showRemove) to choose which parts of the status widget show. The
 * inGrid flag decides whether the file input stays visible while uploading, and sets the order and
 * style names of the remove link, the file name and the progress bar. ProgressBar turns done and
 * total counts into a percentage and a pixel width.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.FileUploadFieldStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import gwtupload.client.HasProgress;
import gwtupload.client.IUploadStatus;
import gwtupload.client.Utils;

@SailSelectionCompatible
public class FormFileUpload<T extends FileUploadArchetype.UploadFile> extends AbstractFileUpload<T> implements HasLabelForId {

  private static final Binder BINDER = GWT.create(Binder.class);

  interface Binder extends UiBinder<Widget, FormFileUpload<?>> {}

  private boolean inGrid;
  /**
   * Created in the constructor before the template is bound. Each state method and setFile depend
   * on it.
   */
  private FormFileUpload<T>.FormUploadStatus uploadStatus;

  @UiField
  Panel panel;

  @UiField(provided = true)
  final FileUploadFieldStyle fileUploadFieldStyle = SailResources.SAIL_USER_CSS.fileUpload();

  public FormFileUpload(boolean inGrid) {
    // inGrid is assigned before the status widget is created, because FormUploadStatus reads it in
    // setupWidget and in ProgressBar's constructor.
    this.inGrid = inGrid;
    uploadStatus = new FormUploadStatus(this);
    uploader.setStatusWidget(uploadStatus);
    uploader.setMultipleSelection(false);
    initWidget(BINDER.createAndBindUi(FormFileUpload.this));
    panel.add(uploader);
  }

  @Override
  public void pendingState() {
    super.pendingState();
    // In a grid the file input is hidden while pending; outside a grid it stays visible. The
    // status shows progress and the remove link but no file name.
    uploader.getFileInput().setVisible(!inGrid);
    uploadStatus.update(false, true, true);
  }

  @Override
  public void submitingState() {
    super.submitingState();
    // Submitting uses the same visibility as pending.
    uploader.getFileInput().setVisible(!inGrid);
    uploadStatus.update(false, true, true);
  }

  @Override
  public void canceledState() {
    super.canceledState();
    // Hiding all three parts also hides the whole status panel and resets the bar to its pending
    // look.
    uploadStatus.update(false, false, false);
  }

  @Override
  public void errorState() {
    super.errorState();
    uploadStatus.update(false, false, false);
  }

  @Override
  public void finishedState() {
    super.finishedState();
    // A finished upload shows the file name and the remove link, without progress.
    uploadStatus.update(true, false, true);
  }

  @Override
  protected void setFile(T uploadFile) {
    // setFileData also calls update(true, false, true). The file input is hidden in every case, so
    // only the chosen file is shown.
    uploadStatus.setFileData(uploadFile.name(), uploadFile.size());
    uploader.getFileInput().setVisible(false);
  }

  public String getLabelForId() {
    // If the input has no id, or only whitespace, it gets a generated unique id. Later calls
    // return that same id, so a label's for attribute can keep pointing at it.
    Element input = uploader.getFileInput().getWidget().getElement();

    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(input.getId()))) {
      input.setId(DOM.createUniqueId());
    }

    return input.getId();
  }

  class FormUploadStatus extends CustomUploadStatus {

    private InlineLabel fileText;
    private ProgressBar progressBar;
    /**
     * Package-visible, unlike the other parts. addCancelHandler attaches to it, and update toggles
     * it.
     */
    Anchor anchor;

    public FormUploadStatus(AbstractFileUpload<T> parent) {
      super(parent);
    }

    @Override
    protected void setupWidget() {
      FlowPanel panel = new FlowPanel();
      panel.addStyleName("upload-status");
      // The panel starts hidden; update decides its visibility later.
      panel.setVisible(false);

      anchor = new Anchor();
      anchor.getElement().getStyle().setCursor(Style.Cursor.POINTER);
      anchor.addStyleName("cancel");
      anchor.setTitle(TEXT.remove());
      // The anchor gets an href so it behaves as a link. User agents containing "msie" get "#",
      // and all others get "javascript:;".
      String userAgent = Window.Navigator.getUserAgent().toLowerCase();
      if (userAgent.indexOf("msie") > -1) {
        anchor.setHref("#");
      } else {
        anchor.setHref("javascript:;");
      }

      fileText = new InlineLabel();
      fileText.setDirectionEstimator(AnyLtrDirectionEstimator.get());
      progressBar = new ProgressBar(FormFileUpload.this.inGrid);

      // In a grid the remove link comes before the file name and the bar; otherwise it comes after
      // them, with different style names.
      if (FormFileUpload.this.inGrid) {
        anchor.addStyleName("remove-image-in-grid");
        fileText.addStyleName("filename-in-grid");
        panel.add(anchor);
      }

      panel.add(fileText);
      panel.add(progressBar);

      if (!FormFileUpload.this.inGrid) {
        anchor.addStyleName("remove-image");
        fileText.addStyleName("filename");
        panel.add(anchor);
      }

      // Assigns the base class's widget field, which update shows or hides as a whole.
      widget = panel;
    }

    @Override
    public void setProgress(long done, long total) {
      progressBar.setProgress(done, total);
    }

    @Override
    public HandlerRegistration addCancelHandler(final IUploadStatus.UploadCancelHandler handler) {
      // Each call adds another click handler, and the returned registration removes only that one.
      return anchor.addClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          handler.onCancel();
        }
      });
    }

    public IUploadStatus newInstance() {
      return new FormUploadStatus(parent);
    }

    public void setFileData(String name, String size) {
      // The name is reduced to its base name. Example: "a.pdf" with size "2 KB" gives "a.pdf 2 KB"
      // in left-to-right locales and "2 KB a.pdf" in right-to-left ones. The same text goes into
      // the tooltip.
      String fileName = Utils.basename(name);

      if (LocaleInfo.getCurrentLocale().isRTL()) {
        fileText.setText(size + " " + fileName);
        fileText.setTitle(size + " " + fileName);
      } else {
        fileText.setText(fileName + " " + size);
        fileText.setTitle(fileName + " " + size);
      }

      update(true, false, true);
    }

    /**
     * When progress is hidden, the bar is reset through setProgress(0, 0), which shows the pending
     * look and waiting text, and the anchor loses its uploading style. The panel hides only when
     * all three flags are false.
     */
    private void update(boolean showFile, boolean showProgress, boolean showRemove) {
      anchor.setVisible(showRemove);
      fileText.setVisible(showFile);
      progressBar.setVisible(showProgress);

      if (!showProgress) {
        this.setProgress(0, 0);
        anchor.removeStyleName("remove-image-uploading");
      } else {
        anchor.addStyleName("remove-image-uploading");
      }

      widget.setVisible(showFile || showProgress || showRemove);
    }

    @Override
    public void setStatusMessage(String msg) {
      progressBar.statusMsg.setText(msg);
      // The bar is stretched to the full offset width minus 2 px.
      progressBar.statusBar.setWidth(progressBar.getOffsetWidth() - 2 + "px");
    }
  }

  static class ProgressBar extends FlowPanel implements HasProgress {

    /**
     * Style added while no progress is known and removed once real counts arrive.
     */
    public static final String PRGBAR_PENDING = "prgbar-pending";

    final SimplePanel statusBar = new SimplePanel();
    final Label statusMsg = new Label();

    public ProgressBar(boolean inGrid) {
      if (inGrid) {
        this.setStyleName("prgbar-back-in-grid");
      } else {
        this.setStyleName("prgbar-back");
      }

      this.add(statusBar);
      this.add(statusMsg);
      statusBar.setStyleName("prgbar-done");
      statusBar.setWidth("0px");
      statusMsg.setStyleName("prgbar-msg");
      this.setProgress(0, 0);
    }

    /**
     * When done and total are both zero or below, the bar shows a fixed 30px pending state.
     * Otherwise the percentage uses integer division and is 0 when total is 0 or below. Example:
     * done 50, total 200, offset width 202 gives 25%, and 25 * 200 / 100 = 50px.
     */
    public void setProgress(long done, long total) {
      if (done <= 0 && total <= 0) {
        statusBar.setWidth("30px");
        statusBar.addStyleName(PRGBAR_PENDING);
        statusMsg.setText(TEXT.waiting());
      } else {
        long percentDone = (total > 0 ? (done * 100) / total : 0);
        long numPixelsDone = (percentDone * (getOffsetWidth() - 2)) / 100;
        statusBar.setWidth(numPixelsDone + "px");
        statusMsg.setText(percentDone + "%");
        statusBar.removeStyleName(PRGBAR_PENDING);
      }
    }
  }
}
