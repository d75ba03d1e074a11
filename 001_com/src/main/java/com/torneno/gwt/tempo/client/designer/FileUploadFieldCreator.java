/*
 * Builds and wires a file-upload widget for a designer component, keeping the widget in step with
 * the component model. The constructor picks the upload link; build0 then sets the upload URL, a
 * parser that turns each server response into a BasicFile, value-change handlers that push the
 * uploaded document id into the model, and validators. rebuild0 reapplies the label, state and
 * validations, keeps the form's security token fresh while the widget is attached, and restores a
 * saved document. Uploaded files go into a static cache shared by every instance, so a later
 * rebuild can still show their name and size.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayout.ClientLabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;
import com.torneno.gwt.command.client.event.OperationCompletedEvent;
import com.torneno.gwt.command.client.event.OperationInitiatedEvent;
import com.torneno.gwt.global.client.util.URLUtils;
import com.torneno.gwt.http.client.CsrfSecurityProvider;
import com.torneno.gwt.ui.aui.AsyncValueChangeFailedHandler;
import com.torneno.gwt.ui.aui.AsyncValueChangeStartedHandler;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.ValueChangeFailedEvent;
import com.torneno.gwt.ui.aui.ValueChangeStartedEvent;
import com.torneno.gwt.ui.aui.components.BasicFile;
import com.torneno.gwt.ui.aui.components.FileUploadArchetype;
import com.torneno.gwt.ui.aui.components.FileUploadField;
import com.torneno.gwt.ui.aui.components.FileUploadFieldArchetype;
import com.torneno.gwt.ui.commands.PingCommand;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.tempo.common.Constants;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.FileUploadFieldLike;
import com.torneno.type.cdt.HasHelpTooltip;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.refs.DocumentRef;
import com.torneno.type.refs.DocumentRefImpl;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.xml.client.XMLParser;
import com.google.gwt.xml.client.impl.DOMParseException;
import com.google.web.bindery.event.shared.HandlerRegistration;

import gwtupload.client.Utils;

import java.util.Map;

public class FileUploadFieldCreator
  extends ComponentCreator<FileUploadFieldArchetype<BasicFile>,FileUploadFieldLike>
{
  private static final ClientLabelPosition       LABEL_POSITION = ClientLabelPosition.valueOf("ABOVE");
  /**
   * Localized messages come from GWT deferred binding; only the required-value text is used, by
   * the validator set in build0.
   */
  private static final Text TEXT = GWT.create(Text.class);

  public interface Text extends Messages
  {
    @Messages.DefaultMessage("A value is required")
    @LocalizableResource.Meaning("Validation message shown when a required file has not been uploaded")
    String valueIsRequired();
  }

  private final FileUploadFieldArchetype<BasicFile> field;
  /**
   * Value setter captured when an upload starts and cleared once it succeeds or fails, so each
   * upload writes through the setter that was current when it began.
   */
  private ParameterValueSetter paramSetter;

  /**
   * Static, so it lives for the page session and is shared by all creators; it is keyed by
   * document reference and filled only by the response parser in build0.
   */
  private static final Map<DocumentRef,BasicFile> cacheWithUploadedFilesThisSession = Maps.newHashMap();

  /**
   * Null when the data model has no matching link; the field is then disabled in both build0 and
   * rebuild0.
   */
  private final LinkLike uploadLink;

  public FileUploadFieldCreator( final ComponentStore store,
                                 final UIDataModel uiDataModel,
                                 final UIManagerEventBus eventBus,
                                 final ComponentModel<FileUploadFieldArchetype<BasicFile>,FileUploadFieldLike> model,
                                 final boolean inGrid )
  {
    super(store, eventBus, model);
    field = new FileUploadField<BasicFile>(labelPosition(model.getConfiguration()), inGrid);
    isComponentBeingEdited.set(false);
    // Encrypted configurations get the encrypting upload link; all others get the plain one.
    uploadLink = model.getConfiguration().getIsEncrypted()
                 ? uiDataModel.getLink(Constants.LinkRel.UPLOAD_WEB_ENCRYPT.toString())
                 : uiDataModel.getLink(Constants.LinkRel.UPLOAD_WEB.toString());
  }


  private ClientLabelPosition labelPosition(final Object object)
  {
    // Legacy JSON configurations keep the old default position; all others resolve it through the
    // shared file-upload label-position rules.
    if (object instanceof LegacyJsonFileUploadField)
    {
      return ClientLabelPosition.LEGACY_DEFAULT;
    }
    return GwtComponents.labelPosition(object, LabelPositions.FILE_UPLOAD_FIELD);
  }

  /**
   * Registers a callback on the global session refresh handler that renews the security token
   * in the file upload url's action.
   */
  static HandlerRegistration addSessionRefreshHandler(final FileUploadFieldArchetype<BasicFile> field)
  {
    // Every field shares one window-level handler object, so a single session-refresh ping renews
    // the token in each registered field's action.
    final JavaScriptObject handler = ensureGlobalHandler();
    final JavaScriptObject callback = addCallback(handler, new Runnable(){
      @Override
      public void run()
      {
        final String action = CsrfSecurityProvider.alterAction(field.getAction());
        field.setAction(action);
      }
    });
    return new HandlerRegistration(){
      @Override
      public void removeHandler()
      {
        // Removal drops only this field's callback; the shared handler and its page subscription
        // stay in place for other fields.
        removeCallback(handler, callback);
      }
    };
  }

  private static native JavaScriptObject addCallback(JavaScriptObject handler, Runnable runnable) /*-{
    handler.callbacks.push(runnable);
    return runnable;
  }-*/;

  private static native void removeCallback(JavaScriptObject handler, JavaScriptObject callback) /*-{
    var i = handler.callbacks.indexOf(callback)
    if (i >= 0) {
      handler.callbacks.splice(i, 1);
    }
  }-*/;

  private static native JavaScriptObject ensureGlobalHandler() /*-{ // handler makes sure to update timeout of existing session
    var $global = $wnd; // the page's global object (no JSNI name of its own)
    if (typeof $global.__cocktailRefresh === 'undefined') {
      $global.__cocktailRefresh = {callbacks: [],
        post: function () {
          this.callbacks.forEach(function (runnable) {
            runnable();
          });
        }
      };
      $wnd.Talsatra.Portals.Event.subscribe(
        'SESSION_TIMEOUT_REFRESH.PING',
        function () {
          $global.__cocktailRefresh.post();
        }
      );
    }
    return $global.__cocktailRefresh;
  }-*/;


  @Override
  protected void rebuild0(final boolean preserveValue)
  {
    final FileUploadFieldLike config = model.getConfiguration();

    field.setLabel(config.getLabel());
    field.setLabelPosition(labelPosition(config));
    field.setInstructions(config.getInstructions());
    // Even an enabled configuration stays disabled when no upload link was found.
    field.setEnabled(uploadLink != null && !config.isDisabled());
    field.setValidationMessages(config.getValidations());
    field.setRequired(config.isRequired());
    if (config instanceof HasHelpTooltip)
    {
      field.setHelpTooltip(((HasHelpTooltip) config).getHelpTooltip());
    }

    // A two-slot array lets the command handler remove itself and the session-refresh
    // registration. Slot 1 is filled after slot 0 is registered.
    final HandlerRegistration[] handler = new HandlerRegistration[2];
    handler[0] = eventBus.addHandler(CommandCompletedEvent.TYPE,
      new CommandCompletedHandler()
    {
      @Override
      public void onCommandCompleted(final CommandCompletedEvent event)
      {
        if (field.asWidget().isAttached())
        {
          // While the widget is attached, each completed ping command renews the token in the
          // upload action.
          if (event.getCommandCompleted() instanceof PingCommand)
          {
            final String action = CsrfSecurityProvider.alterAction(field.getAction());
            field.setAction(action);
          }
        }
        else
        {
          // The first completed command seen after the widget is detached removes both listeners,
          // so a dropped field stops receiving token updates.
          handler[0].removeHandler();
          handler[1].removeHandler();
        }
      }
    });
    handler[1] = addSessionRefreshHandler(field);

    final DocumentRef savedDoc = config.getValue();
    if (null != savedDoc)
    {
      final String savedName = getSavedName(config);
      final Long savedSize = getSavedSize(config);
      final String uploadedDocumentName = config.getUploadedDocumentName();
      final String uploadedDocumentSize = config.getUploadedDocumentSize();
      // The sources are tried in order: name and size sent with the configuration, then this
      // session's upload cache, then the legacy saved name and size. If none of them applies, the
      // field's value is not changed.
      if (StringUtils.isNotBlank(uploadedDocumentName) && StringUtils.isNotBlank(
        uploadedDocumentSize))
      {
        // If the uidesigner has sent the uploadedDocumentName and size with the request
        // just build the field's basic file and set its value.
        BasicFile savedFile = new BasicFile(savedDoc.getId(), uploadedDocumentName,
          uploadedDocumentSize);
        field.setValue(savedFile);
      }
      else if (cacheWithUploadedFilesThisSession.containsKey(savedDoc))
      {
        field.setValue(cacheWithUploadedFilesThisSession.get(savedDoc));
      }
      else if (savedName != null && savedSize != null && !isSavedSizeAbsent(savedSize))
      {
        final BasicFile savedFile = new BasicFile(savedDoc.getId(), savedName, savedSize);
        field.setValue(savedFile);
      }
    }
  }

  private static String getSavedName(final FileUploadFieldLike upload)
  {
    if (upload instanceof com.torneno.type.cdt.FileUploadField)
    {
      return getSavedName(((com.torneno.type.cdt.FileUploadField) upload));
    }
    if (upload instanceof LegacyJsonFileUploadField)
    {
      return getSavedName(((LegacyJsonFileUploadField) upload));
    }
    // A configuration of any other type throws instead of returning a name.
    return failUnknown(upload);
  }

  private static String getSavedName(final com.torneno.type.cdt.FileUploadField upload)
  {
    return "";
  }

  private static String getSavedName(final LegacyJsonFileUploadField upload)
  {
    return upload.getSavedName();
  }

  private static Long getSavedSize(final FileUploadFieldLike upload)
  {
    if (upload instanceof com.torneno.type.cdt.FileUploadField)
    {
      return getSavedSize(((com.torneno.type.cdt.FileUploadField) upload));
    }
    if (upload instanceof LegacyJsonFileUploadField)
    {
      return getSavedSize(((LegacyJsonFileUploadField) upload));
    }
    return failUnknown(upload);
  }

  private static Long getSavedSize(final com.torneno.type.cdt.FileUploadField upload)
  {
    return ABSENT_SAVED_SIZE;
  }

  private static Long getSavedSize(final LegacyJsonFileUploadField upload)
  {
    return upload.getSavedSize();
  }

  private static boolean isSavedSizeAbsent(Long value)
  {
    return ABSENT_SAVED_SIZE.equals(value);
  }

  /**
   * Marker for "no saved size"; isSavedSizeAbsent compares against it with equals.
   */
  private static final Long ABSENT_SAVED_SIZE = -1L;

  /**
   * The generic return type lets the same throwing helper act as the result of both the String and
   * the Long getter.
   */
  private static <T> T failUnknown(final FileUploadFieldLike config)
  {
    throw new UnsupportedOperationException(
      "Unknown FileUploadFieldLike " + config.getClass().getName() + "=" + config);
  }

  @Override
  public void build0()
  {
    final FileUploadFieldLike config = model.getConfiguration();

    if (uploadLink != null)
    {
      final URLUtils url = new URLUtils(uploadLink.getHref());
      // The upload URL always carries validateExtension=false.
      url.addParameter("validateExtension", String.valueOf(false));
      field.setAction(url.toString());
    }
    else
    {
      field.setEnabled(false);
    }

    field.setResponseParser(new FileUploadArchetype.ResponseParser<BasicFile>()
    {
      @Override
      public BasicFile parse(String response)
      {
        // parse the uploaded file from the response and cache it for later rebuilds
        try
        {
          final String xmlNodeValue = Utils.getXmlNodeValue(XMLParser.parse(response), "message");
          // The XML "message" node holds a JSON array, and only its first element is read as the
          // uploaded file.
          final JSONObject json = JSONParser.parseStrict(xmlNodeValue).isArray().get(0).isObject();

          final long id = (long)json.get("id").isNumber().doubleValue();
          final String name = json.get("name").isString().stringValue();
          // The reported size is in bytes; divide by 1024 to get kilobytes.
          final long size = (long)json.get("size").isNumber().doubleValue() / 1024;
          // The size is kept in whole kilobytes because the division truncates; 1500 bytes becomes
          // 1 and 2048 becomes 2.
          final BasicFile basicFile = new BasicFile(id,name,size);
          // The file is cached under its new document id, so a later rebuild0 with this document
          // as its value can restore the name and size.
          cacheWithUploadedFilesThisSession.put(new DocumentRefImpl(id), basicFile);
          return basicFile;
        }
        catch (DOMParseException e)
        {
          // Only a response that is not valid XML turns into a null file.
          return null;
        }
      }
    });

    field.addAsyncValueChangeStartedHandler(new AsyncValueChangeStartedHandler<BasicFile>()
    {
      @Override
      public void onValueChangeStarted(final ValueChangeStartedEvent<BasicFile> event)
      {
        showWorkingIndicator();
        field.clearInvalid();
        // The setter is taken from the model when the upload starts, not when it ends.
        paramSetter = model.getValueSetter();
      }
    });

    // here we manually set the document data and save
    field.addValueChangeHandler(new ValueChangeHandler<BasicFile>()
    {
      @Override
      public void onValueChange(final ValueChangeEvent<BasicFile> event)
      {
        hideWorkingIndicator();
        field.clearInvalid();
        if (paramSetter == null)
        {
          // A value change that had no async start, for example one that clears the field, falls
          // back to the model's current setter.
          paramSetter = model.getValueSetter();
        }
        final BasicFile newFile = event.getValue();
        // A null file stores null; otherwise the document id is stored as a DOCUMENT-typed value,
        // with the extra true argument passed to the setter.
        paramSetter.set(newFile == null
            ? null
            : new TypedValue(TalsatraTypeLong.DOCUMENT, newFile.id()), true);
        paramSetter = null;
      }
    });

    // this handles displaying upload errors on the field
    field.addAsyncValueChangeFailedHandler(new AsyncValueChangeFailedHandler<BasicFile>()
    {
      @Override
      public void onValueChangeFailed(final ValueChangeFailedEvent<BasicFile> event)
      {
        hideWorkingIndicator();
        if (paramSetter != null)
        {
          // A failed upload clears the stored value before the server error is shown on the field.
          paramSetter.set(null);
        }
        paramSetter = null;
        field.setInvalid(new GwtValidationMessage(event.getError()));
      }
    });

    // Set validator
    model.registerValidator( new ComponentModel.Validator()
    {
      @Override public boolean validate()
      {
        // The model's validation is delegated to the widget, which uses the validator set below.
        return field.validate();
      }
    });

    // show the model's validity changes on the field
    model.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(GwtValidationMessage validationMessageGwt) {
        field.setInvalid(validationMessageGwt);
      }

      @Override
      public void onClearInvalid() {
        field.clearInvalid();
      }
    });

    field.setValidator(new Validator<BasicFile>()
    {
      @Override
      public GwtValidationMessage validate(final BasicFile value)
      {
        // Reports a missing required file, otherwise the error from the upload request
        if (config.isRequired() && value == null)
        {
          // A missing required file is reported before any upload error.
          return new GwtValidationMessage(TEXT.valueIsRequired());
        }
        else if (field.hasError())
        {
          return new GwtValidationMessage(field.getError());
        }
        return null;
      }
    });
  }

  private void showWorkingIndicator()
  {
    eventBus.fireEvent(new OperationInitiatedEvent());
  }

  private void hideWorkingIndicator()
  {
    // Deferred, so the completed event is fired only after the current browser event has finished
    // running.
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand(){
      @Override
      public void execute()
      {
        eventBus.fireEvent(new OperationCompletedEvent());
      }
    });
  }

  @Override
  public FileUploadFieldArchetype<BasicFile> getComponent()
  {
    return field;
  }
}
