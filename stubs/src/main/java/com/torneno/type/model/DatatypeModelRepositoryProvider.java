package com.torneno.type.model;

/*
 * Stand-in for the platform's provider of the data type model repository (backend API).
 */
public interface DatatypeModelRepositoryProvider {

    DatatypeModelRepository get();
}
