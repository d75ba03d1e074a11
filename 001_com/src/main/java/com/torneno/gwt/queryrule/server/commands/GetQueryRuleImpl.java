/*
 * Server command that fills a GetQueryRuleResponse for the rule editor. It starts from an empty
 * Query in the command's folder. If a query id is given, it loads that version, validates it, and
 * collects localized messages and the entity type id. It then looks up display names for the
 * folder and data-store entity, converts them to GWT beans, and fetches the role set of a saved
 * query before building the response.
 */
package com.torneno.gwt.queryrule.server.commands;

import com.torneno.common.LocaleUtils;
import com.torneno.content.ExtendedContentService;
import com.torneno.gwt.command.server.WebCommandSupport;
import com.torneno.gwt.queryrule.client.commands.GetQueryRule;
import com.torneno.gwt.queryrule.client.commands.GetQueryRuleResponse;
import com.torneno.gwt.ui.beans.GwtNamedTypedValue;
import com.torneno.process.design.presentation.ProcessDesignAccess;
import com.torneno.rules.query.Query;
import com.torneno.rules.query.QueryRuleRepository;
import com.torneno.rules.query.QueryRuleValidationResult;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.ValidationItem;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.ContentRoleSet;
import com.torneno.suiteapi.expression.ExpressionService;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;
import com.torneno.type.util.DatatypeUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class GetQueryRuleImpl extends WebCommandSupport<GetQueryRule, GetQueryRuleResponse> {

    protected Logger logger = Logger.getLogger(getClass());

    public GetQueryRuleImpl() {
        super(GetQueryRule.class);
    }

    @Override
    public GetQueryRuleResponse execute(GetQueryRule command, HttpServletRequest request, HttpServletResponse response) throws TalsatraException {
        final Locale currentLocale = LocaleUtils.getCurrentLocale(request);
        ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(request);
        ExtendedContentService contentService = (ExtendedContentService) ServiceLocator.getService(serviceContext, "extended-content-service");
        ExpressionService expressionService = ServiceLocator.getDesignExpressionService(serviceContext);
        TypeService typeService = ServiceLocator.getTypeService(serviceContext);
        DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
        // The repository is built on each call from services tied to this request's service
        // context.
        QueryRuleRepository repo = new QueryRuleRepository(contentService, expressionService, typeService, dtmRepoProvider);

        Query query = new Query();
        query.setFolderId(command.getFolderId());
        // For a new rule (no query id), entityTypeId and errors stay null, so the response carries
        // null rather than an empty list.
        Long entityTypeId = null;
        List<String> errors = null;

        Long folderId = query.getFolderId();
        if (command.getQueryId() != null) {
            try {
                // If loading fails the error is logged and passed on to the caller.
                query = repo.load(command.getQueryId(), command.getVersion());
            } catch (TalsatraException e) {
                logger.debug("error fetching rule", e);
                throw e;
            }
            // Validation runs on every loaded rule, and each item's message is rendered in the
            // request's locale.
            QueryRuleValidationResult valid = repo.validate(query);
            errors = new LinkedList<String>();
            for (ValidationItem item : valid.getValidationItems()) {
                errors.add(item.getMessage(currentLocale));
            }
            entityTypeId = valid.getEntityTypeId();

            // The stored rule's folder replaces the folder sent in the command.
            folderId = query.getFolderId();
        }

        ProcessDesignAccess pda = new ProcessDesignAccess(request.getSession());
        List<TypedValue> types = new ArrayList<TypedValue>();
        // Only a non-null folder and a non-blank data-store entity id are looked up. When both are
        // absent, the list is empty.
        if (folderId != null) {
            types.add(new TypedValue(TalsatraTypeLong.FOLDER, folderId));
        }
        if (StringUtils.isNotBlank(query.getDataStoreEntityId())) {
            types.add(new TypedValue(TalsatraTypeLong.DATA_STORE_ENTITY, query.getDataStoreEntityId()));
        }

        List<GwtNamedTypedValue> typesWithName = new ArrayList<GwtNamedTypedValue>();
        // An empty array is the default, so the response gets no beans rather than null when the
        // display-name lookup returns null.
        GwtNamedTypedValue[] resultBeans = new GwtNamedTypedValue[0];

        List<NamedTypedValue> results = pda.getDisplayNamesAsList(types);
        if (results != null) {
            for (NamedTypedValue ntv : results) {
                GwtNamedTypedValue typeWithName = new GwtNamedTypedValue();
                typeWithName.setName(ntv.getName());
                typeWithName.setTypeRef(ntv.getTypeRef());
                // Data-store entity values, and values whose pre-DMI type is 4, are stored as
                // strings; all others as Long. The casts rely on the value's runtime class
                // matching that choice.
                if (!ntv.getInstanceType().equals(TalsatraTypeLong.DATA_STORE_ENTITY) && 4L != DatatypeUtils.getPreDmiType(ntv).longValue()) {
                    typeWithName.setLongValue((Long) ntv.getValue());
                } else {
                    typeWithName.setStringValue((String) ntv.getValue());
                }

                typesWithName.add(typeWithName);
            }
            resultBeans = typesWithName.toArray(new GwtNamedTypedValue[typesWithName.size()]);
        }

        ContentRoleSet roleSet = null;
        // Only a saved query has an id. For a new one, roleSet stays null.
        if (query.getId() != null) {
            roleSet = ServiceLocator.getContentService(serviceContext).getRoleSet(query.getId());
        }

        return new GetQueryRuleResponse(query, roleSet, errors, entityTypeId, resultBeans);
    }
}
