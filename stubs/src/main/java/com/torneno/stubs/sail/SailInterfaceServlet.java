// Stand-in for the platform's SAIL interface server (a host program, not part of this code). It
// serves the interfaces defined by the JSON files beside this class at /rest/a/sail/<name>: a GET
// evaluates the definition against the interface's values; a POST to the interface's UPDATE link
// applies the posted save requests to the stored values and answers with the interface evaluated
// again; a PUT or POST to its SELF link (?self), or a save into "saved" (a Save button), does the same and keeps
// the values as the interface's saved values, which a new instance starts from (without the "saved"
// flag). A definition's "setting" ({"name": x, "value": y}) is kept in the signed-in user's settings on a
// save; with "keep": false (the password form) the values are not kept and the form empties. An interface
// opened below its name, /rest/a/sail/<name>/<key> (one system's credentials form), has the value "key"
// and keeps its saved values apart from the same interface's for other keys.
package com.torneno.stubs.sail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.torneno.stubs.tempo.TempoUserSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(urlPatterns = "/rest/a/sail/*")
public class SailInterfaceServlet extends HttpServlet {

  private static final String UI_JSON = "application/vnd.talsatra.tv.ui+json;charset=UTF-8";

  /** Values of each open interface instance, by the instance's uuid. */
  private final Map<String, Map<String, JsonElement>> instances = new ConcurrentHashMap<>();
  /** Values last saved (PUT) per interface name; a new instance starts from them. */
  private final Map<String, Map<String, JsonElement>> saved = new ConcurrentHashMap<>();

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    String name = interfaceName(req);
    JsonObject definition = definition(name);
    if (definition == null) {
      resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No interface " + name);
      return;
    }
    String uuid = UUID.randomUUID().toString();
    Map<String, JsonElement> values = startValues(name, definition);
    instances.put(uuid, values);
    write(resp, uiConfig(req, name, uuid, definition, values));
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    // the renderer POSTs a save to the SELF link's address (?self)
    evaluate(req, resp, "self".equals(req.getQueryString()));
  }

  @Override
  protected void doPut(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    evaluate(req, resp, true);
  }

  private void evaluate(HttpServletRequest req, HttpServletResponse resp, boolean save) throws IOException {
    String name = interfaceName(req);
    JsonObject definition = definition(name);
    if (definition == null) {
      resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No interface " + name);
      return;
    }
    JsonObject posted;
    try (Reader r = new InputStreamReader(req.getInputStream(), StandardCharsets.UTF_8)) {
      posted = new JsonParser().parse(r).getAsJsonObject();
    } catch (RuntimeException e) {
      resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Not a UiConfig: " + e.getMessage());
      return;
    }
    String uuid = posted.has("uuid") && posted.get("uuid").isJsonPrimitive()
        ? posted.get("uuid").getAsString() : UUID.randomUUID().toString();
    Map<String, JsonElement> values = instances.computeIfAbsent(uuid, u -> startValues(name, definition));
    synchronized (values) {
      JsonElement updates = posted.get("updates");
      boolean invalid = false;
      if (updates != null && updates.isJsonArray()) {
        for (JsonElement u : updates.getAsJsonArray()) {
          JsonObject saveRequest = u.getAsJsonObject();
          // a button's save runs only when no required field is empty and no field has a validation message
          if (savesFromButton(definition.get("ui"), saveRequest)
              && !SailInterfaceEvaluator.valid(new SailInterfaceEvaluator(values).evaluate(definition.get("ui")))) {
            invalid = true;
            continue;
          }
          JsonElement value = saveRequest.has("value") ? saveRequest.get("value") : null;
          JsonElement saveInto = saveRequest.get("saveInto");
          if (saveInto != null && saveInto.isJsonArray()) {
            for (JsonElement target : saveInto.getAsJsonArray()) {
              values.put(target.getAsString(), value == null ? com.google.gson.JsonNull.INSTANCE : value);
              // a save into "saved" (the Save button) keeps the values as a save to the SELF link does
              save |= "saved".equals(target.getAsString());
            }
          }
        }
      }
      if (save) {
        values.put("saved", SailInterfaceEvaluator.typed("boolean", new JsonPrimitive(true)));
        if (definition.has("setting")) {
          // a save keeps the definition's "setting" (a name and a value) in the user's Tempo settings
          JsonObject setting = new SailInterfaceEvaluator(values).evaluate(definition.get("setting")).getAsJsonObject();
          TempoUserSettings.put(SailInterfaceEvaluator.text(setting.get("name")), SailInterfaceEvaluator.text(setting.get("value")));
        }
        if (definition.has("keep") && !definition.get("keep").getAsBoolean()) {
          values.keySet().retainAll(java.util.Collections.singleton("saved"));
        } else {
          Map<String, JsonElement> kept = new HashMap<>(values);
          kept.remove("saved");
          saved.put(name, kept);
        }
      }
      JsonObject answer = uiConfig(req, name, uuid, definition, values);
      if (save && definition.has("next")) {
        // after a save the client goes on to the definition's "next" address ("#": back to where the form was opened)
        answer.getAsJsonArray("links").add(link("next", definition.get("next").getAsString(), "GET"));
      }
      if (invalid) {
        for (JsonObject field : SailInterfaceEvaluator.emptyRequired(answer.get("ui"))) {
          JsonObject message = new JsonObject();
          message.addProperty("#t", "ValidationMessage");
          message.addProperty("message", "A value is required");
          JsonArray validations = new JsonArray();
          validations.add(message);
          field.add("validations", validations);
        }
      }
      write(resp, answer);
    }
  }

  /** Whether the save request is that of a button of the definition (same targets and value: a button was clicked). */
  private static boolean savesFromButton(JsonElement node, JsonObject saveRequest) {
    if (node == null) {
      return false;
    }
    if (node.isJsonArray()) {
      for (JsonElement e : node.getAsJsonArray()) {
        if (savesFromButton(e, saveRequest)) {
          return true;
        }
      }
      return false;
    }
    if (!node.isJsonObject()) {
      return false;
    }
    JsonObject o = node.getAsJsonObject();
    if (o.has("#t") && "ButtonWidget".equals(o.get("#t").getAsString())
        && o.get("saveInto").equals(saveRequest.get("saveInto")) && o.get("value").equals(saveRequest.get("value"))) {
      return true;
    }
    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
      if (savesFromButton(e.getValue(), saveRequest)) {
        return true;
      }
    }
    return false;
  }

  private Map<String, JsonElement> startValues(String name, JsonObject definition) {
    Map<String, JsonElement> values = new HashMap<>();
    if (name.contains("/")) {
      values.put("key", SailInterfaceEvaluator.typed("string", new JsonPrimitive(name.substring(name.indexOf('/') + 1))));
    }
    JsonElement initial = definition.get("values");
    if (initial != null && initial.isJsonObject()) {
      for (Map.Entry<String, JsonElement> e : initial.getAsJsonObject().entrySet()) {
        values.put(e.getKey(), e.getValue());
      }
    }
    Map<String, JsonElement> last = saved.get(name);
    if (last != null) {
      values.putAll(last);
    }
    return values;
  }

  private JsonObject uiConfig(HttpServletRequest req, String name, String uuid, JsonObject definition,
      Map<String, JsonElement> values) {
    String href = req.getRequestURL().toString();
    JsonArray links = new JsonArray();
    links.add(link("update", href, "POST"));
    links.add(link("self", href + "?self", "PUT"));
    JsonObject ui = new JsonObject();
    ui.addProperty("#t", "UiConfig");
    ui.add("ui", new SailInterfaceEvaluator(values).evaluate(definition.get("ui")));
    ui.add("links", links);
    ui.addProperty("uuid", uuid);
    // a SAIL application ("application": true in its definition) is named by its identifier and
    // address, the path after the sasa-app template: the client shows it as <root>/<sasaUrl>
    // ("sail:<name>" in the page's history); an interface shown inside a Tempo page has neither
    if (definition.has("application")) {
      ui.addProperty("identifier", name);
      JsonObject attributes = new JsonObject();
      attributes.addProperty("sasaUrl", name);
      ui.add("foreignAttributes", attributes);
    }
    return ui;
  }

  private static JsonObject link(String rel, String href, String method) {
    JsonObject l = new JsonObject();
    l.addProperty("#t", "Link");
    l.addProperty("rel", rel);
    l.addProperty("href", href);
    JsonObject attributes = new JsonObject();
    attributes.addProperty("method", method);
    l.add("foreignAttributes", attributes);
    return l;
  }

  private static String interfaceName(HttpServletRequest req) {
    String path = req.getPathInfo() == null ? "" : req.getPathInfo();
    String name = path.replaceAll("^/+|/+$", "");
    return name.matches("[A-Za-z0-9_-]+(/[A-Za-z0-9_-]+)?") ? name : "";
  }

  private static JsonObject definition(String name) throws IOException {
    if (name.isEmpty()) {
      return null;
    }
    try (InputStream in = SailInterfaceServlet.class.getResourceAsStream(name.split("/")[0] + ".json")) {
      if (in == null) {
        return null;
      }
      return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  private static void write(HttpServletResponse resp, JsonObject body) throws IOException {
    resp.setContentType(UI_JSON);
    resp.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
  }
}
