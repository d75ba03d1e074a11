/*
 * Mirrors command and operation activity onto the host page by calling
 * window.setPersonalizationValue with 'showhighlight' rather than showing indicator widgets. The
 * base StatusIndicator gets a message indicator and a no-op indicator, but all four event handlers
 * are overridden, so its pending count and timer are not used here. Silent command invocations are
 * ignored; any other invocation or initiated operation sets the value to 'true', and any
 * completion sets it to 'false'.
 */
package com.torneno.gwt.global.client;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.IsSilentCommand;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.command.client.event.OperationCompletedEvent;
import com.torneno.gwt.command.client.event.OperationInitiatedEvent;
import com.torneno.gwt.global.client.text.StatusIndicatorText;

public class ReactStatusIndicator extends StatusIndicator {
   
   public static final boolean AUTOMATED_TEST_MODE = RpcControllerService.RPC_SERVICE.automatedTestMode();

   public ReactStatusIndicator(StatusIndicatorText textBundle) {
      super(new IndicatorMessage(textBundle), new NoOpIndicator());
   }

   @Override
   public void onCommandInvoked(CommandInvokedEvent event) {
      Command<?> invokedCommand = event.getCommandInvoked();

      if (invokedCommand instanceof IsSilentCommand) {
         return;
      }

      incrementWorkingIndicator();
   }

   @Override
   public void onCommandCompleted(CommandCompletedEvent event) {
      // No count is kept, so the first completion sets 'false' even while other commands or
      // operations are still running.
      decrementWorkingIndicator();
   }

   @Override
   public void onOperationInitiated(OperationInitiatedEvent event) {
      incrementWorkingIndicator();
   }

   @Override
   public void onOperationCompleted(OperationCompletedEvent event) {
      decrementWorkingIndicator();
   }
   
   /**
    * Does nothing when $wnd is undefined or the page defines no setPersonalizationValue function,
    * so pages without that hook are unaffected.
    */
   protected native void incrementWorkingIndicator() /*-{
      if(
            typeof $wnd != 'undefined' && 
            typeof $wnd.setPersonalizationValue == 'function'
      ) {
         $wnd.setPersonalizationValue('showhighlight', 'true');
      }
   }-*/;

   protected native void decrementWorkingIndicator() /*-{
      if(
            typeof $wnd != 'undefined' && 
            typeof $wnd.setPersonalizationValue == 'function'
      ) {
         $wnd.setPersonalizationValue('showhighlight', 'false');
      }
   }-*/;

}
