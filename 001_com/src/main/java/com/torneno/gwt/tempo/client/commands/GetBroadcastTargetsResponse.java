package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.BroadcastTarget;
import com.torneno.gwt.tempo.client.model.BroadcastTargetJSO;
import com.google.gwt.core.client.JsArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The response with the broadcast targets:
 * a list of recipients to be broadcasted to.
 */
public class GetBroadcastTargetsResponse implements Response {

  private List<BroadcastTarget> targets;

  /**
   * Transforms the incoming JsArray of Targets to a List of our
   * GWT data transfer objects.
   *
   * @param targetArray
   */
  public GetBroadcastTargetsResponse(JsArray<BroadcastTargetJSO> targetArray) {
    // Presized to the array length; each JSO is added directly as a BroadcastTarget, with no field
    // copying.
    targets = new ArrayList<BroadcastTarget>(targetArray.length());
    // An empty array yields an empty list, never null.
    for (int i = 0; i < targetArray.length(); i++) {
      targets.add(targetArray.get(i));
    }
  }

  public List<BroadcastTarget> getTargets() {
    return targets;
  }
}
