/*
 * Turns a JSON action object into an ApplicationActionPresentationBean for command handlers that
 * extend this class. It adds no request or response logic of its own and passes its constructor
 * arguments unchanged to RequestBuilderCommandEventHandler, so subclasses still supply those
 * steps.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.web.bindery.event.shared.EventBus;

public abstract class AbstractActionEventHandler<C extends Command<R>, R extends Response> extends RequestBuilderCommandEventHandler<C, R> {

  protected AbstractActionEventHandler(EventBus eventBus, SecurityProvider securityProvider, String localeName, Class<? super C> commandClass){
    super(eventBus, securityProvider, localeName, commandClass);
  }

  /**
   * Reads a fixed set of keys and dereferences each typed accessor directly. A missing key makes
   * get return null, and a value of the wrong JSON type makes isNumber, isString or isBoolean
   * return null, so either case throws a NullPointerException instead of yielding a partial bean.
   */
  protected ApplicationActionPresentationBean parseAction(JSONObject actionNative) {
    // JSON numbers arrive as doubles, and longValue drops any fraction, so 42.0 becomes 42L and
    // 42.9 also becomes 42L.
    Long modelId = Double.valueOf(actionNative.get("processModelId").isNumber().doubleValue()).longValue();
    String modelUuid = actionNative.get("processModelUuid").isString().stringValue();
    String label = actionNative.get("displayLabel").isString().stringValue();
    String description = actionNative.get("description").isString().stringValue();
    boolean favorite = actionNative.get("favorite").isBoolean().booleanValue();
    SafeUri favoriteLink = UriUtils.fromString(actionNative.get("favoriteLink").isString().stringValue());
    ApplicationActionPresentationBean action= new ApplicationActionPresentationBean(label, description, favorite, favoriteLink, modelUuid, modelId);
    // formHref and initiateActionHref go together: initiateActionHref is read only when formHref
    // is present, and in that case it must exist as well.
    if (actionNative.containsKey("formHref"))
    {
      action.setFormHref(actionNative.get("formHref").isString().stringValue());
      action.setInitiateActionHref(actionNative.get("initiateActionHref").isString().stringValue());
    }
    // actionUuid and clickThroughHref are read on every path, so every action object must carry
    // them.
    action.setActionUuid(actionNative.get("actionUuid").isString().stringValue());
    action.setClickThroughHref(actionNative.get("clickThroughHref").isString().stringValue());
    return action;
  }
  
}
