/*
 * Callback run once a task may proceed, given the fetched task attributes or none.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.commands.GetTaskAttributesResponse;
import com.google.common.base.Optional;

public interface TaskAcceptanceRunnable {

  void run(Optional<GetTaskAttributesResponse> GetTaskAttributesResponseOptional);

}
