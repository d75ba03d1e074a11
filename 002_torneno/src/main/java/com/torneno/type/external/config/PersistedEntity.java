package com.torneno.type.external.config;

/**
 * An entity as it is stored in a data store configuration.
 */
public interface PersistedEntity extends Entity {
}
