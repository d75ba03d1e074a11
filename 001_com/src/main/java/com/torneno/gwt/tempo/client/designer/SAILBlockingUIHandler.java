/*
 * Makes sure a UI evaluation response is only delivered after every parameter setter handed out
 * for it has applied its value. Setters are queued in the order getParameterValueSetter hands them
 * out, and values are applied to the underlying model setters strictly in that order, the head
 * first, with each applied setter passing control to the next one. When a BlockingResponseHandler
 * receives a success, catch or failure while some queued setter has not been called yet, it stores
 * its outcome and parks itself in responseWaitingToBeProcessed. Once the queue drains,
 * onAllParametersSet replays that stored outcome. The queue and the pending slot are state shared
 * by the setters and the handler.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.web.bindery.event.shared.EventBus;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Each instance owns one queue and one pending-response slot, so setters and the response handler
 * that must wait on them belong to the same instance.
 */
class SAILBlockingUIHandler {

   /**
    * Setters that have not yet been applied, in hand-out order; the head is always the next one
    * allowed to write its value.
    */
   private final Queue<QueuedParameterValueSetter> queue;
   /**
    * Holds at most one deferred response, and a later response that also has to wait replaces it;
    * it is cleared before it is replayed.
    */
   private BlockingResponseHandler responseWaitingToBeProcessed;

   private enum ResponseType {
      SUCCESS,
      CATCH,
      FAILURE
   }

   public SAILBlockingUIHandler() {
      this.queue = new LinkedList<QueuedParameterValueSetter>();
   }

   /**
    * Enqueues at call time, so the order of these calls, not the order of the later set calls,
    * decides the order in which values reach the model.
    */
   public QueuedParameterValueSetter getParameterValueSetter(UIDataModel.UIModelParamValueSetter setter) {
      QueuedParameterValueSetter queuedSetter = new QueuedParameterValueSetter(setter);
      queue.add(queuedSetter);
      return queuedSetter;
   }

   class QueuedParameterValueSetter implements ParameterValueSetter {

      private final UIDataModel.UIModelParamValueSetter setter;
      private Object value;
      private boolean fireEvents;
      /**
       * Marks a value as recorded; an entry can be set but still queued while an earlier entry has
       * not been set.
       */
      private boolean hasSetBeenCalled;

      private QueuedParameterValueSetter(UIDataModel.UIModelParamValueSetter setter) {
         this.setter = setter;
      }

      @Override
      public void keepCurrent() {
         setter.keepCurrent();
      }

      @Override
      public void set(Object value) {
         set(value, false);
      }

      @Override
      public void set(Object value, boolean fireEvents) {
         this.value = value;
         this.fireEvents = fireEvents;

         // A second set on the same setter throws IllegalStateException.
         Preconditions.checkState(!hasSetBeenCalled);
         hasSetBeenCalled = true;

         set0();
      }

      private void set0() {
         // Identity comparison: only the exact object at the head may apply.
         boolean areWeTheFirstInTheQueue = queue.peek() == this;

         // Example: A, B and C are queued and B.set runs first, so B only records its value. Then
         // A.set applies A, removes it and calls B.set0, which applies B; C.set0 stops because C
         // is unset. When C.set runs, the queue empties and any pending response is released.
         if (hasSetBeenCalled && areWeTheFirstInTheQueue) {
            setter.set(value, fireEvents);
            queue.remove();
            if (!queue.isEmpty()) {
               QueuedParameterValueSetter next = queue.peek();
               next.set0();
            } else {
               onAllParametersSet();
            }
         }
      }
   }

   /**
    * Check if response has been received, if it has then wait until all the parameters have been processed until it
    * is let go
    */
   class BlockingResponseHandler extends OneTimeCommandResponseHandler<EvaluateUiCommand, EvaluateUiResponse> {

      private ResponseType responseType;
      private EvaluateUiResponse result;
      private Class<EvaluateUiResponse> responseClass;
      private ErrorCodeException e;
      private EvaluateUiCommand command;

      public BlockingResponseHandler(EventBus eventBus, EvaluateUiCommand oneTimeCommand,
            CommandCallback<EvaluateUiResponse> callback) {
         super(eventBus, oneTimeCommand, EvaluateUiResponse.class, callback);
         this.command = oneTimeCommand;
      }

      @Override
      public void onSuccess(EvaluateUiResponse result) {
         // Responses for which isThisCommand is false are ignored entirely.
         if (isThisCommand()) {
            this.responseType = ResponseType.SUCCESS;
            this.result = result;
            // The outcome is kept in the fields above so processPendingResponse can replay the
            // same call later.
            if (!areAllParametersSet()) {
               responseWaitingToBeProcessed = this;
            } else {
               // The confirmation message is shown only on actual delivery, so a deferred response
               // shows it once, when it is replayed.
               if (!Strings.isNullOrEmpty(command.getMessage())) {
                  AlertBox.inlineConfirmationMessage(command.getMessage());
               }
               super.onSuccess(result);
            }
         }
      }

      @Override
      public void onCatch(Class<EvaluateUiResponse> responseClass, ErrorCodeException e) {
         if (isThisCommand()) {
            this.responseType = ResponseType.CATCH;
            this.responseClass = responseClass;
            this.e = e;
            if (!areAllParametersSet()) {
               responseWaitingToBeProcessed = this;
            } else {
               super.onCatch(responseClass, e);
            }
         }
      }

      @Override
      public void onFailure(Class<EvaluateUiResponse> responseClass, ErrorCodeException e) {
         if (isThisCommand()) {
            this.responseType = ResponseType.FAILURE;
            this.responseClass = responseClass;
            this.e = e;
            if (!areAllParametersSet()) {
               responseWaitingToBeProcessed = this;
            } else {
               super.onFailure(responseClass, e);
            }
         }
      }

   }

   /**
    * An empty queue counts as all set, so a response arriving after the last setter has been
    * applied is delivered at once.
    */
   private boolean areAllParametersSet() {
      for (QueuedParameterValueSetter entry : queue) {
         if (!entry.hasSetBeenCalled) {
            return false;
         }
      }
      return true;
   }

   private void onAllParametersSet() {
      if (responseWaitingToBeProcessed != null) {
         BlockingResponseHandler r = responseWaitingToBeProcessed;
         // Cleared before the replay; the replayed call re-enters onSuccess, onCatch or onFailure,
         // now finds the queue empty and delivers to the superclass.
         responseWaitingToBeProcessed = null;
         processPendingResponse(r);
      }
   }

   private void processPendingResponse(BlockingResponseHandler response) {
      // Dispatches on the outcome recorded by whichever callback parked the handler.
      switch (response.responseType) {
      case SUCCESS:
         response.onSuccess(response.result);
         break;
      case CATCH:
         response.onCatch(response.responseClass, response.e);
         break;
      case FAILURE:
         response.onFailure(response.responseClass, response.e);
         break;
      }
   }

}
