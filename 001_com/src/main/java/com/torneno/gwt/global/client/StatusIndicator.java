package com.torneno.gwt.global.client;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.IsSilentCommand;
import com.torneno.gwt.command.client.SupportsLightweightIndicator;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedHandler;
import com.torneno.gwt.command.client.event.OperationCompletedEvent;
import com.torneno.gwt.command.client.event.OperationCompletedHandler;
import com.torneno.gwt.command.client.event.OperationInitiatedEvent;
import com.torneno.gwt.command.client.event.OperationInitiatedHandler;
import com.torneno.gwt.global.client.text.StatusIndicatorText;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.user.client.Timer;
import com.google.inject.Inject;

/**
 * <p>A visual indicator for the current status of the application. Listens to command and
 * operation events.
 *
 */
public class StatusIndicator implements CommandInvokedHandler, CommandCompletedHandler, OperationInitiatedHandler, OperationCompletedHandler {

   /**
    * How long a lightweight indicator is shown before switching to the primary one, in
    * milliseconds.
    */
   private static final int SECONDARY_INDICATOR_DELAY = 500; //ms

   public static final boolean AUTOMATED_TEST_MODE = RpcControllerService.RPC_SERVICE.automatedTestMode();

	/** Number of commands currently being sent to the server */
	private int pending = 0;

	private final Indicator primaryIndicator;

	private final Indicator lightweightIndicator;

	/**
	 * <p>The timer used to schedule the switch to displaying the primary indicator instead
	 * of the lightweight indicator, or simply showing the primary
	 * indicator if a lightweight indicator is not being shown.
	 */
	private Timer switchDisplayModeTimer = new Timer() {
		@Override
		public void run() {
			lightweightIndicator.hide();
			primaryIndicator.show();
		}
	};

	@Inject
	public StatusIndicator(StatusIndicatorText textBundle) {
		this(new IndicatorMessage(textBundle), new NoOpIndicator());
	}

	/**
	 * Called from the page's JavaScript (see MasterApplication.exportStatusIndicator): a show message
	 * starts an operation and shows the indicator, otherwise the operation completes and the
	 * indicator hides once nothing else is pending. The message texts themselves are not shown.
	 */
	public static void fireEvent(EventBus eventBus, String showMessage, String hideMessage) {
		if (showMessage != null) {
			eventBus.fireEvent(new OperationInitiatedEvent());
		} else {
			eventBus.fireEvent(new OperationCompletedEvent());
		}
	}

	@VisibleForTesting
	StatusIndicator(Indicator normalWeightIndicator, Indicator lightweightIndicator) {
		this.lightweightIndicator = lightweightIndicator;
		this.primaryIndicator = normalWeightIndicator;
	}

	@Override
	public void onCommandInvoked(CommandInvokedEvent event) {
		Command<?> invokedCommand = event.getCommandInvoked();

		// Silent commands are not counted, but their completion still decrements. The clamp keeps
		// that from going below zero, though it can end an indicator early.
		if (invokedCommand instanceof IsSilentCommand) {
			return;
		}

		if (isLightweightCommand(invokedCommand)) {
			addPending_LightWeight();
		}
		else {
			addPending_NormalWeight();
		}
	}

	@Override
	public void onCommandCompleted(CommandCompletedEvent event) {
		removePending();
	}

	@Override
	public void onOperationInitiated(OperationInitiatedEvent event) {
		addPending_NormalWeight();
	}

	@Override
	public void onOperationCompleted(OperationCompletedEvent event) {
		removePending();
	}

	/**
	 * Adds to pending a command that is considered light weight
	 * Show the lighter version only of the indicator if it is not shown yet
	 * And the primary indicator is not
	 * Otherwise do nothing
	 */
	private void addPending_LightWeight() {
		++pending;

		// The lightweight indicator and the switch timer start only when nothing is showing. Later
		// lightweight commands just add to the count.
		if (!primaryIndicator.isShown() && !lightweightIndicator.isShown()) {
			lightweightIndicator.show();
			scheduleDisplayModeSwitch();
		}
	}

	/**
	 * Adds to pending a command that is considered as normal weight
	 * Show the ui we are used to seeing for the indicator
	 */
	private void addPending_NormalWeight() {
		++pending;

		if (primaryIndicator.isShown()) {
			return;
		}

		// A normal-weight command shows the primary indicator at once. The switch timer is left
		// running, and when it fires it only re-shows the primary indicator.
		lightweightIndicator.hide();
		primaryIndicator.show();
	}

	private void removePending() {
		--pending;
		if (pending < 0) {
			pending = 0;
		}

		// Indicators stay up until every pending item has completed.
		if (pending > 0) {
			return;
		}

		//Hide it all
		primaryIndicator.hide();
		lightweightIndicator.hide();
		// Cancelling keeps a pending switch from showing the primary indicator after everything
		// has finished.
		switchDisplayModeTimer.cancel();
	}

	private boolean isLightweightCommand(Command<?> command) {
		return command instanceof SupportsLightweightIndicator && ((SupportsLightweightIndicator)command).showLighweightIndicator();
	}

	/**
	 * <p>Schedules the timer used to switch from the secondary to the primary indicator.
	 */
	@VisibleForTesting
	void scheduleDisplayModeSwitch() {
		// In automated test mode the delay is 1 ms, so tests do not wait 500 ms.
		switchDisplayModeTimer.schedule(AUTOMATED_TEST_MODE ? 1 : SECONDARY_INDICATOR_DELAY);
	}
}
