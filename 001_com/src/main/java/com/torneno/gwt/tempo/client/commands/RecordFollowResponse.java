/*
 * Pairs the follow information parsed from a record follow reply with the follow type of the
 * request that produced it, so a receiver can tell the reply kinds apart. Both values are set
 * once.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.common.types.RecordFollowInformation;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.presenters.RecordTagPresenter;

public class RecordFollowResponse implements Response {

  private final RecordFollowInformation followInformation;
  private final RecordTagPresenter.RecordFollowType followType;

  public RecordFollowResponse(RecordFollowInformation followInformation, RecordTagPresenter.RecordFollowType followType) {
    this.followInformation = followInformation;
    this.followType = followType;
  }

  public RecordFollowInformation getFollowInformation() {
    return followInformation;
  }

  public RecordTagPresenter.RecordFollowType getFollowType() {
    return followType;
  }
}
