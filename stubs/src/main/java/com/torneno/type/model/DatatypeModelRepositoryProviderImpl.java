package com.torneno.type.model;

import com.torneno.services.ServiceContext;

/*
 * Stand-in for the platform's provider of the data type model repository for a caller: every
 * caller sees the one in-memory repository.
 */
public class DatatypeModelRepositoryProviderImpl implements DatatypeModelRepositoryProvider {

    public DatatypeModelRepositoryProviderImpl(ServiceContext serviceContext) {
    }

    @Override
    public DatatypeModelRepository get() {
        return DatatypeModelRepository.getInstance();
    }
}
