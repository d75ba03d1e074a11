/*
 * Command that carries a mobile form's parameter values to be saved at a given URL, converting
 * them once in the constructor into a JSON dictionary that the handler sends as the request body.
 * While it runs, the status indicator shows a localized saving message from getMessage.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.HasStatusIndicatorMessage;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.Map;

public class SaveMobileFormCommand extends CommandSupport<SaveMobileFormCommand, SaveMobileFormResponse> implements
    HasStatusIndicatorMessage {
  private final JSONObject parameters;
  private final SafeUri url;
  public static final GwtEvent.Type<CommandEventHandler<SaveMobileFormCommand>> TYPE = newType();
  /**
   * Localized text created through GWT deferred binding; only getMessage reads it.
   */
  private final Text TEXT = GWT.create(Text.class);
  
  public SaveMobileFormCommand(Map<Parameter,Object> values, SafeUri url) {
    super(SaveMobileFormResponse.class);
    this.url = url;
    ExtendedDataTypeProvider datatypeProvider = GWTSystem.get().getDatatypeProvider();
    JsonContext ctx = new JsonContext(datatypeProvider);

    // A linked map keeps the entries in the iteration order of the given values map.
    Map<TypedValue,TypedValue> parameters = Maps.newLinkedHashMap();

    for (Map.Entry<Parameter,Object> paramEntry : values.entrySet()) {
      TypedValue paramValue = Parameter.getParameterValueAsTypedValue(paramEntry.getValue());

      // Each key is a STRING typed value of the parameter name, and a value that converts to null
      // is stored as an explicit NULL typed value, so the parameter still appears in the
      // dictionary.
      parameters.put(new TypedValue(TalsatraTypeLong.STRING, paramEntry.getKey().getName()),
          paramValue == null ? new TypedValue(TalsatraTypeLong.NULL) : paramValue);
    }

    TypedValue params = new TypedValue(TalsatraTypeLong.DICTIONARY, parameters);
    // The DICTIONARY typed value is converted with the datatype provider's context, and the cast
    // relies on the converter returning a JSON object for a dictionary.
    this.parameters = (JSONObject) JsonConverter.toJsonObject(params, ctx);
  }

  public JSONObject getParametersAsJson() {
    return this.parameters;
  }

  public SafeUri getUrl() {
    return this.url;
  }

  @Override
  public String toString() {
    return "SaveMobileTaskCommand [message=" + this.parameters.toString() + "]";
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<SaveMobileFormCommand>> getAssociatedType() {
    return TYPE;
  }
  
  public static interface Text extends Messages {
    
    @Messages.DefaultMessage("Saving form...")
    @LocalizableResource.Meaning("Custom message for the yellow indicator that shows up while the command is being executed.")
    String saving();
  }

  @Override
  public String getMessage() {
    return TEXT.saving();
  }
}
