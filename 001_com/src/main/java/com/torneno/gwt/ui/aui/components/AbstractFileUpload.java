package com.torneno.gwt.ui.aui.components;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.Widget;
import com.torneno.gwt.ui.aui.AsyncValueChangeFailedHandler;
import com.torneno.gwt.ui.aui.AsyncValueChangeStartedHandler;
import com.torneno.gwt.ui.aui.ValueChangeFailedEvent;
import com.torneno.gwt.ui.aui.ValueChangeStartedEvent;
import gwtupload.client.IFileInput;
import gwtupload.client.IUploadStatus;
import gwtupload.client.IUploader;
import gwtupload.client.Uploader;
import gwtupload.client.Utils;

import java.util.List;
import java.util.Set;

/**
 * Uploads one file to the server: the user picks a file, it is sent to the action URL, and the
 * server's answer is parsed into the value. Subclasses show the states (pending, submitting,
 * cancelled, error, finished) and the picked file.
 */
public abstract class AbstractFileUpload<T extends FileUploadArchetype.UploadFile> extends Composite
    implements FileUploadArchetype<T> {

  /** Texts of the upload widgets. */
  public interface UploadText extends Messages {
    @DefaultMessage("Remove")
    String remove();

    @DefaultMessage("Waiting...")
    String waiting();

    @DefaultMessage("The file could not be uploaded.")
    String uploadFailed();

    @DefaultMessage("Upload failed")
    String uploadFailedTitle();

    @DefaultMessage("KB")
    String KB();
  }

  protected static final UploadText TEXT = GWT.create(UploadText.class);

  /** The uploader: a file input that submits its form as soon as a file is picked. */
  public static class CustomUploader extends Uploader {
    public CustomUploader() {
      super(IFileInput.FileInputType.BROWSER_INPUT);
      setAutoSubmit(true);
    }

    public CustomUploader(FormPanel form) {
      super(IFileInput.FileInputType.BROWSER_INPUT, form);
      setAutoSubmit(true);
    }

    /** @return the picked file's name without its folders */
    public String getBasename() {
      return Utils.basename(getFileName());
    }
  }

  /** Shows an upload's progress; tells its upload when the upload's status changes. */
  public abstract class CustomUploadStatus implements IUploadStatus {
    protected final AbstractFileUpload<T> parent;
    protected Widget widget;
    private Status status = Status.UNINITIALIZED;
    private Set<CancelBehavior> cancelConfiguration = DEFAULT_CANCEL_CFG;
    private UploadStatusChangedHandler statusChangedHandler;

    public CustomUploadStatus(AbstractFileUpload<T> parent) {
      this.parent = parent;
      // Runs inside the constructor, before any subclass field initializers, so setupWidget must
      // not rely on fields of the subclass.
      setupWidget();
    }

    /** Builds {@link #widget}. */
    protected abstract void setupWidget();

    /** Shows a message about the upload. */
    public abstract void setStatusMessage(String message);

    @Override
    public Widget getWidget() {
      return widget;
    }

    @Override
    public Widget asWidget() {
      return getWidget();
    }

    @Override
    public Status getStatus() {
      return status;
    }

    @Override
    public void setStatus(Status newStatus) {
      // The status is stored before the parent reacts, so the parent and the handler both see the
      // new status through getStatus.
      status = newStatus;
      parent.onStatus(newStatus);
      if (statusChangedHandler != null) {
        statusChangedHandler.onStatusChanged(this);
      }
    }

    @Override
    public void setStatusChangedHandler(UploadStatusChangedHandler handler) {
      this.statusChangedHandler = handler;
    }

    @Override
    public void setError(String message) {
      // Also kept by the upload, so hasError turns true and errorState shows this message instead
      // of the default text.
      parent.error = message;
      setStatusMessage(message);
    }

    @Override
    public void setFileNames(List<String> names) {
    }

    @Override
    public void setI18Constants(UploadStatusConstants strs) {
    }

    @Override
    public void setCancelConfiguration(Set<CancelBehavior> config) {
      this.cancelConfiguration = config;
    }

    @Override
    public Set<CancelBehavior> getCancelConfiguration() {
      return cancelConfiguration;
    }

    @Override
    public void setVisible(boolean visible) {
      // The widget is null when setupWidget built none; showing and hiding then does nothing.
      if (widget != null) {
        widget.setVisible(visible);
      }
    }
  }

  protected final CustomUploader uploader;
  private ResponseParser<T> parser;
  private T value;
  private String error;

  protected AbstractFileUpload() {
    this(null, new CustomUploader());
  }

  /** @param form the form the uploader submits (the uploader was made with it) */
  protected AbstractFileUpload(FormPanel form, CustomUploader uploader) {
    this.uploader = uploader;
    // Only a SUCCESS finish passes the server's answer on; every other status is handled in
    // onStatus.
    uploader.addOnFinishUploadHandler(new IUploader.OnFinishUploaderHandler() {
      @Override
      public void onFinish(IUploader finished) {
        if (finished.getStatus() == IUploadStatus.Status.SUCCESS) {
          onUploaded(finished.getServerRawResponse());
        }
      }
    });
  }

  public CustomUploader getUploader() {
    return uploader;
  }

  /** The status widget saw a new status: move to the matching state. */
  void onStatus(IUploadStatus.Status status) {
    // Statuses not listed here, QUEUED and SUCCESS among them, change nothing; a success is
    // handled by the finish handler.
    switch (status) {
      case CHANGED:
        // (QUEUED comes twice per file when the uploader submits on its own: once from its timer,
        // once from the form's submit; CHANGED comes once, when the file is picked)
        pendingState();
        break;
      case SUBMITING:
      case INPROGRESS:
        submitingState();
        break;
      case CANCELED:
      case DELETED:
        canceledState();
        break;
      case ERROR:
      case INVALID:
        errorState();
        break;
      default:
        break;
    }
  }

  /** The server answered: its answer becomes the value. */
  void onUploaded(String responseText) {
    // With no parser, or a parser that returns null, the upload counts as failed. The value stays
    // as it was, and the default failure text replaces any earlier error.
    T parsed = parser == null ? null : parser.parse(responseText);
    if (parsed == null) {
      error = TEXT.uploadFailed();
      errorState();
      return;
    }
    // Events fire only when the parsed file differs from the old value; the file is shown in
    // either case.
    setValue(parsed, true);
    finishedState();
  }

  /** A file was picked and waits to be sent. */
  public void pendingState() {
    // Clears the last upload's error, so hasError is false while the new file is pending.
    error = null;
    ValueChangeStartedEvent.fire(this);
  }

  public void submitingState() {
  }

  public void canceledState() {
    // Drops the value without a value change event, and setFile is not called.
    value = null;
  }

  public void errorState() {
    // Keeps a message already set through the status widget's setError; the default text is used
    // only when there is none.
    if (error == null) {
      error = TEXT.uploadFailed();
    }
    ValueChangeFailedEvent.fire(this, error);
  }

  public void finishedState() {
  }

  /** Shows the uploaded (or given) file. */
  protected abstract void setFile(T uploadFile);

  @Override
  public T getValue() {
    return value;
  }

  @Override
  public void setValue(T newValue) {
    setValue(newValue, false);
  }

  @Override
  public void setValue(T newValue, boolean fireEvents) {
    T old = value;
    value = newValue;
    // Null is stored but never passed to setFile, so clearing the value does not change the file
    // shown.
    if (newValue != null) {
      setFile(newValue);
    }
    if (fireEvents) {
      // fireIfNotEqual fires nothing when the old and new values are equal, and nothing when both
      // are null.
      ValueChangeEvent.fireIfNotEqual(this, old, newValue);
    }
  }

  @Override
  public boolean hasError() {
    return error != null;
  }

  @Override
  public String getError() {
    return error;
  }

  /** @return the title of the message that shows {@link #getError()} */
  public String getErrorTitle() {
    return TEXT.uploadFailedTitle();
  }

  @Override
  public void setAction(String action) {
    uploader.setServletPath(action);
  }

  @Override
  public String getAction() {
    return uploader.getServletPath();
  }

  @Override
  public void setResponseParser(ResponseParser<T> parser) {
    this.parser = parser;
  }

  @Override
  public boolean isEnabled() {
    return uploader.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    uploader.setEnabled(enabled);
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<T> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public HandlerRegistration addAsyncValueChangeStartedHandler(AsyncValueChangeStartedHandler<T> handler) {
    // The raw Type cast lets the event's type be registered for the handler type taken here
    // despite their differing generic parameters.
    return addHandler(handler, (com.google.gwt.event.shared.GwtEvent.Type) ValueChangeStartedEvent.getType());
  }

  @Override
  public HandlerRegistration addAsyncValueChangeFailedHandler(AsyncValueChangeFailedHandler<T> handler) {
    return addHandler(handler, (com.google.gwt.event.shared.GwtEvent.Type) ValueChangeFailedEvent.getType());
  }
}
