// Stand-in for the Tempo server's user settings as the platform's other services read and change them
// (a host program, not part of this code): the signed-in user's settings in TempoStore, among them the
// password, for the SAIL interface stand-in.
package com.torneno.stubs.tempo;

public final class TempoUserSettings {

  private TempoUserSettings() {
  }

  /** The signed-in user's setting, or null. */
  public static String get(String key) {
    synchronized (TempoApiServlet.STORE) {
      return TempoApiServlet.STORE.settings.get(key);
    }
  }

  public static void put(String key, String value) {
    synchronized (TempoApiServlet.STORE) {
      TempoApiServlet.STORE.settings.put(key, value);
    }
  }
}
