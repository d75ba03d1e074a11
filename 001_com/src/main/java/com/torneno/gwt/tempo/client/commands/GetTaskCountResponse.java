/*
 * Carries the task count as a string. The constructor throws NullPointerException on null, so
 * getCount never returns null.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.google.common.base.Preconditions;

public class GetTaskCountResponse implements Response {

   private final String count;

   public GetTaskCountResponse(String count) {
      this.count = Preconditions.checkNotNull(count);
   }

   public String getCount() {
      return count;
   }
}
