package com.torneno.gwt.command.client;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * The generic representation of the result of a command execution
 */
public interface Response extends IsSerializable {
    
}
