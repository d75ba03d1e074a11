package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Command to release any locks on an object
 *
 */
public class ReleaseObjectLockCommand extends CommandSupport<ReleaseObjectLockCommand, ReleaseObjectLockResponse> {
  /**
   * One shared event type for all instances, returned by getAssociatedType.
   */
  public static final GwtEvent.Type<CommandEventHandler<ReleaseObjectLockCommand>> TYPE = newType();

  private String objectUuid;
  private String uiSourceUuid;

  /**
   * No-argument constructor kept private; the public constructor chains to it so the response
   * class is always passed to the superclass.
   */
  @SuppressWarnings("unused")
  private ReleaseObjectLockCommand() {
    super(ReleaseObjectLockResponse.class);
  }

  /**
   * @param objUuid
   *                  uuid of the object to release the lock on
   * @param uiSourceUuid
   *                  uuid of the ui source we are editing in
   */
  public ReleaseObjectLockCommand(String objUuid, String uiSourceUuid) {
    this();

    this.objectUuid = objUuid;
    this.uiSourceUuid = uiSourceUuid;
  }

  public String getObjectUuid() {
    return objectUuid;
  }

  public String getUiSourceUuid() {
    return uiSourceUuid;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<ReleaseObjectLockCommand>> getAssociatedType() {
    return TYPE;
  }
}
