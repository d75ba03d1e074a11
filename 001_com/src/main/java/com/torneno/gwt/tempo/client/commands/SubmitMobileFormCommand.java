/*
 * Command that submits a mobile form's parameter values to a post URL, converting them once in the
 * constructor into a JSON dictionary, and records how a following chained form should be treated.
 * Apart from the chain type, it builds its body the same way SaveMobileFormCommand does.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.google.common.collect.Maps;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.Map;

public class SubmitMobileFormCommand extends CommandSupport<SubmitMobileFormCommand, SubmitMobileFormResponse> {
  private final JSONObject parameters;
  private final SafeUri url;
  /**
   * Set once at construction; only displayChainedFormIfNotMobile reads it.
   */
  private final ChainType chainType;
  
  /**
   * Kind of form flow being submitted; only NO_START_FORM makes displayChainedFormIfNotMobile
   * return true.
   */
  public enum ChainType {
    START_FORM,
    NO_START_FORM,
    TASK_FORM
  }
  public static final GwtEvent.Type<CommandEventHandler<SubmitMobileFormCommand>> TYPE = newType();
  
  public SubmitMobileFormCommand(Map<Parameter,Object> values, SafeUri url, ChainType chainType) {
    super(SubmitMobileFormResponse.class);
    this.chainType = chainType;
    this.url = url;
    ExtendedDataTypeProvider datatypeProvider = GWTSystem.get().getDatatypeProvider();
    JsonContext ctx = new JsonContext(datatypeProvider);

    Map<TypedValue,TypedValue> parameters = Maps.newLinkedHashMap();

    for (Map.Entry<Parameter,Object> paramEntry : values.entrySet()) {
      Object o = paramEntry.getValue();
      TypedValue paramValue = Parameter.getParameterValueAsTypedValue(o);
      // Names become STRING keys and a null conversion becomes an explicit NULL value, so every
      // parameter is present in the dictionary in the iteration order of values.
      parameters.put(new TypedValue(TalsatraTypeLong.STRING, paramEntry.getKey().getName()),
          paramValue == null ? new TypedValue(TalsatraTypeLong.NULL) : paramValue);
    }

    TypedValue params = new TypedValue(TalsatraTypeLong.DICTIONARY, parameters);
    // The cast relies on the converter returning a JSON object for a DICTIONARY value.
    this.parameters = (JSONObject) JsonConverter.toJsonObject(params, ctx);
  }

  public JSONObject getParametersAsJson() {
    return this.parameters;
  }
  // tells the handler whether to display a chained form when the next form is not mobile
  public boolean displayChainedFormIfNotMobile() {
    // For example, START_FORM and TASK_FORM give false, NO_START_FORM gives true, and a null
    // chainType also gives false.
    return chainType == ChainType.NO_START_FORM;
  }
  
  public SafeUri getPostUrl() {
    return this.url;
  }

  @Override
  public String toString() {
    return "SubmitMobileTaskCommand [message=" + this.parameters.toString() + "]";
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<SubmitMobileFormCommand>> getAssociatedType() {
    return TYPE;
  }
}
