/*
 * Sets the root java.util.logging level from a level name such as "FINE"; an unparseable value,
 * including null, turns logging off.
 */
package com.talsatra.sail.client.core.bootstrap;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ClientLogging {

    private ClientLogging() {
        // utility
    }

    public static void setupLogging(String logLevel) {
        Logger rootLogger = Logger.getLogger("");
        Level level;

        try {
            level = Level.parse(logLevel);
        } catch (Exception e) {
            level = Level.OFF;
        }

        rootLogger.setLevel(level);
    }
}
