package com.torneno.process.design.presentation;

import com.torneno.rules.query.DataStoreEntity;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

/*
 * Stand-in for the platform's design-time object access (backend API): display names of objects
 * given as typed values. Folders are named by the content store; a data store entity by its name
 * in its data store. Objects that do not exist are left out.
 */
public class ProcessDesignAccess {

    private final ServiceContext serviceContext;

    public ProcessDesignAccess(HttpSession session) {
        this.serviceContext = WebServiceContextFactory.getServiceContext(session);
    }

    public List<NamedTypedValue> getDisplayNamesAsList(List<TypedValue> objects) {
        ContentService contentService = ServiceLocator.getContentService(serviceContext);
        List<NamedTypedValue> named = new ArrayList<NamedTypedValue>();
        for (TypedValue tv : objects) {
            String name = null;
            if (TalsatraTypeLong.FOLDER.equals(tv.getInstanceType())) {
                Content folder = contentService.getContent((Long) tv.getValue());
                name = folder == null || !ContentService.KIND_FOLDER.equals(folder.getKind()) ? null : folder.getName();
            } else if (TalsatraTypeLong.DATA_STORE_ENTITY.equals(tv.getInstanceType())) {
                DataStoreEntity entity = DataStoreEntity.find((String) tv.getValue(), contentService,
                    new DatatypeModelRepositoryProviderImpl(serviceContext));
                name = entity == null ? null : entity.getEntity().getName();
            }
            if (name != null) {
                named.add(new NamedTypedValue(name, tv.getInstanceType(), tv.getValue()));
            }
        }
        return named;
    }
}
