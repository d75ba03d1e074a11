// Stand-in for the Tempo server's third-party credentials list (a host program, not part of this
// code): the external systems a user can keep credentials for, each with its configuration status
// read from the user's settings in TempoStore ("credentials.<key>").
package com.torneno.stubs.tempo;

import java.util.function.BiFunction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TempoExternalSystems {

  private static final String[][] SYSTEMS = {{"crm", "ACME CRM", "Customer records"},
      {"mail", "Mail server", "Outgoing mail for notifications"}};

  private TempoExternalSystems() {
  }

  /** The systems as Atom entries; {@code link} and {@code extension} build the feed's link and extension objects. */
  static JsonArray entries(TempoStore store, String published, BiFunction<String, String, JsonObject> link,
      BiFunction<String, String, JsonObject> extension) {
    JsonArray entries = new JsonArray();
    for (String[] s : SYSTEMS) {
      boolean configured = store.settings.containsKey("credentials." + s[0]);
      JsonObject o = new JsonObject();
      o.addProperty("id", s[0]);
      o.addProperty("title", s[1]);
      // the list shows each system's text: its description and whether credentials were entered
      o.addProperty("content", s[2] + (configured ? ": credentials entered" : ": no credentials entered"));
      o.addProperty("contentType", "text");
      o.addProperty("updated", published);
      JsonArray links = new JsonArray();
      links.add(link.apply("external-system-detail-view", "api/tempo/settings/credentials/" + s[0]));
      // the list draws each system's icon from the initials in the icon link's title
      JsonObject icon = link.apply("icon", "");
      icon.addProperty("@title", s[1].substring(0, 2).toUpperCase());
      links.add(icon);
      JsonArray extensions = new JsonArray();
      extensions.add(extension.apply("x-configuration-status", configured ? "CONFIGURED_MASKED" : "NOT_CONFIGURED"));
      o.add("link", links);
      o.add("links", links);
      o.add("extension", extensions);
      o.add("extensions", extensions);
      entries.add(o);
    }
    return entries;
  }
}
