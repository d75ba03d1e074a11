/*
 * Warns the user before the session times out and logs out if the warning goes unanswered,
 * coordinating with other browser windows through shared local storage. LAST_ACTIVITY holds the
 * last activity time in milliseconds; completed commands and an open modeler refresh it and
 * restart idleTimer. When idleTimer fires it rechecks the stored time, so activity in another
 * window only postpones the warning. Once due it shows the alert, starts forcedLogoutTimer unless
 * remember-me is on, and polls storage through ClearWarningTimer to hide the alert on newer
 * activity or to follow a logout made elsewhere, which is marked by storing -1.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;
import com.torneno.gwt.ui.commands.LogoutCommand;
import com.torneno.gwt.ui.commands.PingCommand;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Timer;
import com.google.web.bindery.event.shared.EventBus;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TimeoutWarning implements CommandCompletedHandler {

    private static final TimeoutWarningText TEXT_BUNDLE = GWT.create(TimeoutWarningText.class);

    //2 minutes after the warning dialog is displayed (since forcedLogoutTimer starts)
    private static final int FORCED_LOGOUT_TIME = 2 * 60 * 1000;

    private final LocalStorage localStorage;

    private final Timer idleTimer;

    /**
     * Idle time in milliseconds before the warning appears.
     */
    private final int warningTime;

    private final EventBus eventBus;

    private final Timer forcedLogoutTimer;

    /**
     * Set each time a warning is shown and not cleared; ClearWarningTimer uses it to hide the
     * current dialog.
     */
    private AlertBox warningAlertBox;

    public TimeoutWarning(LocalStorage localStorage, int sessionTimeoutWarn, EventBus eventBus) {
        this.localStorage = localStorage;

        this.eventBus = eventBus;
        this.warningTime = sessionTimeoutWarn;

        // While IS_MODELER_OPEN is present, this keeps LAST_ACTIVITY fresh every 30 seconds so no
        // window warns.
        Timer modelerOpenTimer = new Timer() {
            @Override
            public void run() {
                if (isModelerOpen()) {
                    resetIdleTimer();
                } // Don't reset the timer here since the last user activity needs to reflect that from the focused window
            }
        };

        // While the modeler is open, update the last activity every 30 seconds
        modelerOpenTimer.scheduleRepeating(30000);

        final Timer clearWarningDialogTimer = new ClearWarningTimer();

        idleTimer = new Timer() {
            @Override
            public void run() {
                if (isModelerOpen()) {
                    resetIdleTimer();
                    return;
                }

                // Example: warningTime 1,500,000 ms with last activity 1,200,000 ms ago gives
                // 300,000, so the check is retried in five minutes instead of warning.
                int remainingWarningTime = getRemainingWarningTime();
                if (remainingWarningTime > 0) {
                    idleTimer.schedule(remainingWarningTime);
                    return;
                }

                if (!isRememberMeEnabled()) {
                    // forcedLogoutTimer is assigned later in the constructor, but this body runs
                    // only after the schedule call at its end. With remember-me on no forced
                    // logout is scheduled and the dialog offers only Resume.
                    forcedLogoutTimer.schedule(FORCED_LOGOUT_TIME);
                }

                //See if the timer recorded user activity in other windows.
                clearWarningDialogTimer.scheduleRepeating(500);

                String title = TEXT_BUNDLE.yourSessionIsAboutToExpire();
                String message = isRememberMeEnabled() ?
                        TEXT_BUNDLE.pressResumeToRenewSession() :
                        TEXT_BUNDLE.youWillBeLoggedOutAutomatically();

                String ok = TEXT_BUNDLE.resume();
                String cancel = isRememberMeEnabled() ?
                        null :
                        TEXT_BUNDLE.signOut();

                warningAlertBox = new AlertBox.Builder(title)
                    .message(message)
                    .buttons(ok, cancel)
                    .build(new AlertBox.ConfirmationCallback() {
                        @Override
                        public void onOk() {
                            // Resume stops polling and the forced logout and fires a PingCommand;
                            // it does not itself write LAST_ACTIVITY or restart idleTimer.
                            clearWarningDialogTimer.cancel();
                            forcedLogoutTimer.cancel();

                            pingServer();
                        }

                        @Override
                        public void onCancel() {
                            clearWarningDialogTimer.cancel();
                            logout(true);
                        }
                });
            }
        };

        forcedLogoutTimer = new Timer() {
            @Override
            public void run() {
                // After the two minutes a positive remaining time means activity was recorded
                // elsewhere, so the warning cycle restarts instead of logging out.
                clearWarningDialogTimer.cancel();

                int remainingWarningTime = getRemainingWarningTime();
                if (remainingWarningTime < 0) {
                    logout(true);
                } else {
                    idleTimer.schedule(remainingWarningTime);
                }
            }
        };

        idleTimer.schedule(warningTime);
    }

    private boolean isRememberMeEnabled() {
        // Only the exact value "on" counts; a missing key means remember-me is off.
        return "on".equals(localStorage.get(LocalStorage.Keys.REMEMBER_ME_ENABLED));
    }

    // Returns the time left until the warning is due; not positive once it is due
    private int getRemainingWarningTime() {
        String lastActivityStr = localStorage.get(LocalStorage.Keys.LAST_ACTIVITY);
        // With no stored activity the full warning time is returned.
        if (lastActivityStr != null) {
            Long lastActivity = Long.valueOf(lastActivityStr);
            Long now = System.currentTimeMillis();
            return (int) (warningTime - (now - lastActivity));
        }
        return warningTime;
    }

    // Never time out when the modeler is open.
    private boolean isModelerOpen() {
        return localStorage.get(LocalStorage.Keys.IS_MODELER_OPEN) != null;
    }

    @Override
    public void onCommandCompleted(CommandCompletedEvent event) {
        resetIdleTimer();
    }

    private void resetIdleTimer() {
        // Written to shared storage so every window sees this activity.
        this.localStorage.put(LocalStorage.Keys.LAST_ACTIVITY, String.valueOf(System.currentTimeMillis()), 1, TimeUnit.DAYS);
        idleTimer.schedule(warningTime);
    }

    private void pingServer() {
        eventBus.fireEvent(new PingCommand());
    }

    private void logout(boolean fireLogoutEvent) {
        if (fireLogoutEvent) {
            // Only the window that starts the logout writes -1; windows following it call
            // logout(false) and do not write again.
            this.localStorage.put(LocalStorage.Keys.LAST_ACTIVITY, "-1", 1, TimeUnit.DAYS);
        }

        eventBus.fireEvent(new LogoutCommand());
    }

    /** Used to clear the timeout warning dialogue, for example when a user's activity in another window registers */
    class ClearWarningTimer extends Timer {
        /**
         * Start of the current polling run; activity stored after it is newer than the warning.
         * Before the first scheduleRepeating it is Long.MAX_VALUE, so no activity counts.
         */
        private long cancelIfAfter = Long.MAX_VALUE;

        public void scheduleRepeating(int periodMillis) {
            this.cancelIfAfter = System.currentTimeMillis();
            super.scheduleRepeating(periodMillis);
        }
        @Override
        public void run() {
            String activityString = localStorage.get(LocalStorage.Keys.LAST_ACTIVITY);
            if (activityString == null) {
                return;
            }

            Long lastActivity = Long.valueOf(activityString);
            if (Long.valueOf(-1).equals(lastActivity)) {
                //This is the value we set when logging out;
                //give the user a few more seconds to try to keep the session alive in another window.
                new Timer() {
                    @Override
                    public void run() {
                        logout(false);
                    }
                }.schedule(3000);
                return;
            }

            if (lastActivity > cancelIfAfter && warningAlertBox != null) { //Give it to 500ms to allow pings and such to complete after this window's activity
                LOG.log(Level.FINE, "Hiding and canceling warning alert due to activity in other window.");
                new Timer() {
                    @Override
                    public void run() {
                        warningAlertBox.hideAndOk();
                    }
                }.schedule(500);
            }
        }
    };

    private static final Logger LOG = Logger.getLogger(TimeoutWarning.class.getName());

}
