package com.torneno.suiteapi.common;

import com.torneno.content.InMemoryContentService;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.expression.ExpressionService;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.ExtendedTypeService;
import com.torneno.type.ExtendedTypeServiceImpl;

/*
 * Stand-in for the platform's service locator (backend API): hands out the stand-in services.
 */
public final class ServiceLocator {

    private static final ExtendedTypeService TYPE_SERVICE = new ExtendedTypeServiceImpl();
    private static final ExpressionService EXPRESSION_SERVICE = new ExpressionService() {
    };

    private ServiceLocator() {
    }

    public static ContentService getContentService(ServiceContext sc) {
        return InMemoryContentService.get();
    }

    public static TypeService getTypeService(ServiceContext sc) {
        return TYPE_SERVICE;
    }

    public static ExpressionService getDesignExpressionService(ServiceContext sc) {
        return EXPRESSION_SERVICE;
    }

    /** The services by name: "extended-content-service" and "extended-type-service". */
    public static Object getService(ServiceContext sc, String name) {
        switch (name) {
        case "extended-content-service":
            return InMemoryContentService.get();
        case "extended-type-service":
            return TYPE_SERVICE;
        default:
            throw new IllegalArgumentException("No service named " + name);
        }
    }
}
