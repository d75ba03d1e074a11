/*
 * Bridges GWT code and the host page through the window-level gwtInterop object, which this
 * JavaScriptObject type wraps. getLegacyFormObject calls the host's legacyForm entry and hands it
 * a callback. That callback stores the host's UI functions on gwtInterop and exposes loadForm back
 * into Java. The instance methods then forward GWT commands to those stored functions, and
 * loadForm turns a form JSON string into a navigation to a LegacyFormPlace.
 */
package com.talsatra.sail.client.legacyform.util;

import com.talsatra.sail.client.legacyform.bootstrap.LegacyFormInjector;
import com.talsatra.sail.client.legacyform.place.LegacyFormPlace;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.UiConfigBackedForm;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;

public class ReactInterop extends JavaScriptObject {
  protected ReactInterop() {
    // So javascript can create this object
  }

  /**
   * Existing objects are kept, so every call returns the same gwtInterop, and state set on it
   * survives.
   */
  public final static native ReactInterop create() /*-{
    if (typeof $wnd.gwtInterop == "undefined") $wnd.gwtInterop = {};
    if (typeof $wnd.jsInterop == "undefined") $wnd.jsInterop = {};
    return $wnd.gwtInterop;
  }-*/;

  /**
   * Called only from JavaScript through the JSNI reference below. Lenient parsing reads the host's
   * JSON string, and the result becomes a UiConfig, then a FormUi wrapped in a place. goTo then
   * lets the activity mapper build that place's presenter.
   */
  private static void loadForm(String legacyForm) {
    final JSONValue jso = JSONParser.parseLenient(legacyForm);
    final UiConfig uiConfig = JSONComponentConfigurationFactory.uiConfig(jso);
    final FormUi formUi = UiConfigBackedForm.get((UiConfigLike) uiConfig);
    final LegacyFormPlace place = new LegacyFormPlace(formUi);
    LegacyFormInjector.INJECTOR.getPlaceController().goTo(place);
  }

  public final static native boolean isLegacyForm() /*-{
    return typeof $wnd.jsInterop.legacyForm != "undefined";
  }-*/;

  /**
   * this is captured as interop because inside setupInteropFunctions this refers to the gwtInterop
   * literal, not the wrapped object.
   */
  public final native JavaScriptObject getLegacyFormObject() /*-{
    var interop = this;
    return $wnd.jsInterop.legacyForm({
      intTypeId: $wnd.Talsatra.GlobalData.CDT_IDS.INT,
      gwtInterop: {
        setupInteropFunctions: function(setterFunctions) {
          interop.handleInlineError = setterFunctions.handleInlineError;
          interop.getPreviousForm = setterFunctions.getPreviousForm;
          interop.goToPreviousPlace = setterFunctions.goToPreviousPlace;
          interop.submitMobileForm = setterFunctions.submitMobileForm;
          interop.saveMobileForm = setterFunctions.saveMobileForm;
          interop.loadForm = function(jsonString) {
            @com.talsatra.sail.client.legacyform.util.ReactInterop::loadForm(Ljava/lang/String;)(jsonString);
          };
        }
      }
    });
  }-*/;

  /**
   * Calls the same-named function the host stored on this object, not this Java method; that
   * function exists only after setupInteropFunctions has run.
   */
  public final native void saveMobileForm(String parametersJson, String url) /*-{
    this.saveMobileForm(parametersJson, url);
  }-*/;

  public final native void getPreviousForm() /*-{
    this.getPreviousForm();
  }-*/;

  public final native void goToPreviousPlace() /*-{
    this.goToPreviousPlace();
  }-*/;

  public final native void displayInlineError(String title, String message) /*-{
    this.handleInlineError(title, message);
  }-*/;

  public final native void submitMobileFormCommand(String parametersJson, String postUrl) /*-{
    this.submitMobileForm(parametersJson, postUrl);
  }-*/;

  /**
   * Uses the page's jQuery ($) to fire sailInitializationComplete on the document.
   */
  public final native void bootstrapComplete() /*-{
    $wnd.$($doc).trigger('sailInitializationComplete');
  }-*/;

}
