/*
 * Manages one file attachment upload for the social box. Each instance wraps a single uploader and
 * shows that upload in a SocialBoxFileUploadView. It reports each state change to the owning
 * SocialBoxFileAttachments and to a PendingPostController. The uploader's status widget is a
 * SocialBoxUploadStatus, which sends progress, status messages and remove clicks through the same
 * view. When an upload ends, the server reply is parsed into a BasicFile: the reply is XML whose
 * "message" node holds a JSON array. setPendingPostController must be called before the upload is
 * canceled, fails or finishes, because those state handlers dereference postController.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.torneno.content.util.WebSizeConversionUtils;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.AbstractFileUpload;
import com.torneno.gwt.ui.aui.components.BasicFile;
import com.torneno.gwt.ui.aui.components.FileUploadArchetype;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.tempo.common.Constants;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.XMLParser;
import com.google.gwt.xml.client.impl.DOMParseException;

import gwtupload.client.IUploadStatus;
import gwtupload.client.Utils;

@SailSelectionCompatible
public class SocialBoxFileUpload extends AbstractFileUpload<BasicFile> {
  /**
   * Notified by uploadSelected when the upload becomes pending, and by removeUpload or
   * removeUploader when it ends; it also supplies the marker class for error popups.
   */
  private SocialBoxFileAttachments parent;
  /**
   * Stays null until setPendingPostController is called.
   */
  private PendingPostController postController;
  private SocialBoxFileUploadView view;
  private SocialBoxUploadStatus uploadStatus;
  /**
   * Set together with fileExtension by separateExtension; the extension prefixes every details
   * line written by setFile and setProgress.
   */
  private String fileName;
  private String fileExtension;

  public SocialBoxFileUpload(SocialBoxFileAttachments parent) {
    // The implicit superclass constructor runs first, and init then relies on the uploader it
    // leaves in place.
    init(parent, new CustomResponseParser());
  }

  @VisibleForTesting
  public SocialBoxFileUpload(SocialBoxFileAttachments parent,
      FileUploadArchetype.ResponseParser<BasicFile> parser, FormPanel form,
      CustomUploader uploader) {
    super(form, uploader);
    init(parent, parser);
  }

  /**
   * The view must exist before the status widget, which wraps it, and the status widget is
   * registered on the uploader so upload progress reaches the view.
   */
  private void init(SocialBoxFileAttachments parent, FileUploadArchetype.ResponseParser<BasicFile> parser) {
    this.parent = parent;
    this.view = new SocialBoxFileUploadView();
    this.uploadStatus = new SocialBoxUploadStatus(this, view);
    uploader.setStatusWidget(uploadStatus);

    fileName = "";
    fileExtension = "";
    setResponseParser(parser);
    // The form posts to the web file servlet path under the root context, joined with a single
    // slash.
    setAction(GWTSystem.get().getRootContext() + "/" + Constants.TempoUrls.WEB_FILE_SERVLET.expand());
  }

  /**
   * Splits at the last dot: "report.final.pdf" gives fileName "report.final" and extension "PDF",
   * "notes" gives "notes" and "", and ".bashrc" gives "" and "BASHRC". Null clears both fields.
   * The extension is both stored and returned.
   */
  String separateExtension(String nameWithExtension) {

    if (nameWithExtension == null) {
      fileName = "";
      fileExtension = "";
    } else {
      int dotIndex = nameWithExtension.lastIndexOf(".");
      if (dotIndex >= 0) {
        fileName = nameWithExtension.substring(0, dotIndex);
        fileExtension = nameWithExtension.substring(dotIndex + 1).toUpperCase();
      } else {
        fileName = nameWithExtension;
        fileExtension = "";
      }
    }

    return fileExtension;
  }

  @Override
  public void pendingState() {
    // The label shows the name without its extension, and the details line shows the pending text
    // until progress or the file details replace it.
    separateExtension(uploader.getBasename());
    view.setLabel(fileName);
    view.waiting();
    parent.uploadSelected(this);
    super.pendingState();
  }

  @Override
  public void canceledState() {
    // The superclass state change runs first; the post is then marked finished and this upload is
    // dropped from the parent.
    super.canceledState();
    postController.setState(PendingPostState.FINISHED);
    parent.removeUpload(this);
  }

  @Override
  public void errorState() {
    super.errorState();
    postController.setState(PendingPostState.ERROR);
    // The error text and title are read from the superclass state before the upload is removed.
    showPopup(getError(), getErrorTitle());
    parent.removeUpload(this);
  }

  @Override
  public void finishedState() {
    super.finishedState();
    postController.setState(PendingPostState.FINISHED);
    // Unlike the cancel and error paths, this passes the uploader to removeUploader rather than
    // passing this component to removeUpload.
    parent.removeUploader(uploader);
  }

  void showPopup(String msg, String title) {
    // The popup gets the parent's marker class as its only style name.
    AlertBox.show(title, msg, null, ImmutableList.of(parent.getMarker().markerClass()));
  }

  @Override
  protected void setFile(BasicFile uploadFile) {
    // The size comes from the parser, already in kilobytes, so the details read as the upper-case
    // extension followed by the formatted size.
    this.view.setDetails(this.fileExtension + " " + WebSizeConversionUtils.formatSize(uploadFile.sizeInKB()));
  }

  public void setPendingPostController(PendingPostController postController) {
    this.postController = postController;
  }

  public void setRemovable(boolean removable) {
    this.view.setRemovable(removable);
  }

  public SocialBoxFileUploadView getView() {
    return this.view;
  }

  /**
   * Clicking the native file input element makes the browser open its file picker.
   */
  public void clickUpload() {
    ((InputElement) uploader.getFileInput().getWidget().getElement().cast()).click();
  }

  private class CustomResponseParser implements FileUploadArchetype.ResponseParser<BasicFile> {
    @Override
    public BasicFile parse(String response) {
      BasicFile file;
      try {
        final Document document = XMLParser.parse(response);
        final String xmlNodeValue = Utils.getXmlNodeValue(document, "message");
        // The message text must be a JSON array; only its first element is read, as an object.
        final JSONObject jsonObject = JSONParser.parseStrict(xmlNodeValue).isArray().get(0).isObject();
        final long id = (long) jsonObject.get("id").isNumber().doubleValue();
        final String opaqueId = jsonObject.get("opaqueId").isString().stringValue();
        final String name = jsonObject.get("name").isString().stringValue();
        // The server size is divided by 1024, so a "size" of 2048 becomes 2.0 for BasicFile.
        final double size = jsonObject.get("size").isNumber().doubleValue() / 1024.0;

        file = new BasicFile(id, opaqueId, name, size);
      } catch (DOMParseException dpe) {
        file = null;
      }

      return file;
    }
  }

  private class SocialBoxUploadStatus extends CustomUploadStatus {
    private final SocialBoxFileUploadView view;

    public SocialBoxUploadStatus(AbstractFileUpload<BasicFile> parent,
        SocialBoxFileUploadView view) {
      super(parent);
      this.view = view;
    }

    @Override
    public Widget getWidget() {
      return this.view;
    }

    @Override
    protected void setupWidget() {
      // empty
    }

    @Override
    public void setProgress(long done, long total) {
      // Progress with a total of zero or less is ignored, so the previous details text stays.
      if (total > 0) {
        this.view.setDetails(fileExtension + " " + WebSizeConversionUtils.formatStatus(done, total));
      }
    }

    @Override
    public HandlerRegistration addCancelHandler(final IUploadStatus.UploadCancelHandler handler) {
      // Clicking the view's remove control cancels the upload.
      return view.addRemoveClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          handler.onCancel();
        }
      });
    }

    @Override
    public IUploadStatus newInstance() {
      // Every new status instance shares the same upload and view, so all progress lands in this
      // one row.
      return new SocialBoxUploadStatus(this.parent, this.view);
    }

    @Override
    public void setStatusMessage(String msg) {
      // Goes through setDetails, which also clears the waiting style.
      view.setDetails(msg);
    }
  }
}
