// Stand-in for the Tempo server's people pickers (a host program, not part of this code): the
// suggested recipients of kudos and social tasks (users) and of messages and participants (users
// and groups) whose names hold the typed text, from the people in TempoStore.
package com.torneno.stubs.tempo;

import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TempoPeopleSuggest {

  private static final int USER = 4;
  private static final int GROUP = 5;

  private TempoPeopleSuggest() {
  }

  /** The people whose name holds {@code query}; groups too when {@code withGroups}. */
  static JsonArray suggest(TempoStore store, String ctx, String query, boolean withGroups) {
    String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
    JsonArray a = new JsonArray();
    for (TempoStore.User u : store.users.values()) {
      if (!TempoStore.ME.equals(u.username) && u.displayName().toLowerCase(Locale.ROOT).contains(needle)) {
        a.add(person(USER, u.username, u.displayName(), ctx));
      }
    }
    if (withGroups) {
      for (TempoStore.Group g : store.groups.values()) {
        if (g.name.toLowerCase(Locale.ROOT).contains(needle)) {
          JsonObject o = person(GROUP, String.valueOf(g.id), g.name, ctx);
          o.addProperty("description", g.members.size() + " members");
          a.add(o);
        }
      }
    }
    return a;
  }

  private static JsonObject person(int type, String id, String display, String ctx) {
    JsonObject o = new JsonObject();
    o.addProperty("type", type);
    o.addProperty("id", id);
    o.addProperty("display", display);
    o.addProperty("avatar", ctx + "/tempo/avatar.png");
    return o;
  }
}
