package com.torneno.type.external.config;

import com.torneno.type.NamedType;

/**
 * A record type mapped into a data store under a name.
 */
public interface Entity extends NamedType {
}
