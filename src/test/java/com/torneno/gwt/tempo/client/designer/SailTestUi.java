package com.torneno.gwt.tempo.client.designer;

import com.google.gson.Gson;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TestTypes;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;

/**
 * "#t" JSON to configuration objects through the data types the server sends (cdt-datatypes.txt),
 * and the interfaces the renderer tests draw.
 */
final class SailTestUi {
  /**
   * This is the one provider shared by config() and the tests' setUp, so parsed configurations and
   * the renderer agree on types.
   */
  static final ExtendedDataTypeProvider PROVIDER = TestTypes.PROVIDER;

  /** The configuration object of "#t" JSON written with ' for ". */
  static Object config(String json) {
    // Every ' becomes ", so a value can't hold a literal apostrophe. Gson parses into plain maps
    // and lists, with numbers as Double, before the typed conversion.
    Object tree = new Gson().fromJson(json.replace('\'', '"'), Object.class);
    return CdtModelFactory.create(JsonConverter.fromJava(tree, new JsonContext(PROVIDER)), PROVIDER);
  }

  /** A form around the given components, with the given buttons (or none). */
  static String form(String buttons, String... components) {
    // All components are joined into the contents of a single column. A null buttons argument
    // leaves the buttons key out entirely.
    return "{'#t':'FormLayout','foreignAttributes':{'id':'form'},'label':'Order','content':{'#t':'ColumnArrayLayout',"
        + "'columns':[{'#t':'ColumnLayout','contents':[" + String.join(",", components) + "]}]}"
        + (buttons == null ? "" : ",'buttons':" + buttons) + "}";
  }

  /** An interface with its update (POST) and self (PUT) links, as the SAIL stand-in serves it. */
  static String ui(String component) {
    // The tests tell the two links apart by their href, so the update and self hrefs must stay
    // distinct.
    return "{'#t':'UiConfig','uuid':'u-1','links':[{'#t':'Link','rel':'update','href':'http://localhost/suite/rest/a/sail/entry',"
        + "'foreignAttributes':{'method':'POST'}},{'#t':'Link','rel':'self','href':'http://localhost/suite/rest/a/sail/entry?self',"
        + "'foreignAttributes':{'method':'PUT'}}],'ui':" + component + "}";
  }

  private SailTestUi() {
  }
}
