/*
 * Loads a query rule for editing, or prepares a blank one in the requested folder when no id is
 * given. A stored rule is validated, and its localized messages and entity type id are collected.
 * The session's process design access then resolves display names for the query's folder and data
 * store entity, and these become client beans. When the query has an id, its content role set is
 * looked up, and everything is packed into a GetQueryRuleResponse.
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

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class GetQueryRuleImpl extends WebCommandSupport<GetQueryRule, GetQueryRuleResponse> {
  /**
   * Logs under the runtime class, so a subclass logs under its own name.
   */
  protected Logger logger = Logger.getLogger(this.getClass());

  public GetQueryRuleImpl() {
    super(GetQueryRule.class);
  }

  @Override
  public GetQueryRuleResponse execute(GetQueryRule command, HttpServletRequest req, HttpServletResponse resp)
      throws TalsatraException {
    // The locale is used only to render validation messages.
    Locale currentLocale = LocaleUtils.getCurrentLocale(req);
    final ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(req);
    final ExtendedContentService contentService = (ExtendedContentService)ServiceLocator.getService(serviceContext, "extended-content-service");
    final ExpressionService expressionService = ServiceLocator.getDesignExpressionService(serviceContext);
    final TypeService typeService = ServiceLocator.getTypeService(serviceContext);
    final DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);

    // The repository is built fresh for each call from this request's services; nothing is shared
    // between requests.
    QueryRuleRepository repo = new QueryRuleRepository(contentService, expressionService, typeService, dtmRepoProvider);
    
    // The blank query keeps the requested folder, in case no id is given.
    Query query = new Query();
    query.setFolderId(command.getFolderId());

    // Both stay null when no query id is sent, and the client then receives null errors and a null
    // entity type.
    Long entityTypeId = null;
    List<String> errors = null;
    // Starts as the requested folder and is replaced by the stored rule's folder after a load. For
    // example, queryId null with folderId 7 keeps folder 7, while queryId 12 takes the folder
    // saved with rule 12.
    Long folderId = query.getFolderId();
    if (command.getQueryId() != null) {
      try {
          // A null version is passed through as given.
          query = repo.load(command.getQueryId(), command.getVersion());
      } catch (TalsatraException e) {
        // A load failure is logged and passed on to the caller.
        logger.debug("error fetching rule", e);
        throw e;
      }
      
      // Validation problems do not stop the load; they are returned as messages alongside the
      // loaded rule.
      QueryRuleValidationResult valid = repo.validate(query);
      errors = new LinkedList<String>();
      for (ValidationItem item : valid.getValidationItems()) {
        errors.add(item.getMessage(currentLocale));
      }
      entityTypeId = valid.getEntityTypeId();
      folderId = query.getFolderId();
    }
    // Display names are resolved through the current HTTP session.
    final ProcessDesignAccess pda = new ProcessDesignAccess(req.getSession());
    List<TypedValue> types = new ArrayList<>();
    // Each value is added only when present, so the list holds zero, one or two entries.
    if(folderId != null){
      types.add(new TypedValue(TalsatraTypeLong.FOLDER, folderId));
    }
    if(StringUtils.isNotBlank(query.getDataStoreEntityId())){
      types.add(new TypedValue(TalsatraTypeLong.DATA_STORE_ENTITY, query.getDataStoreEntityId()));
    }
    List<GwtNamedTypedValue> typesWithName = new ArrayList<>();
    GwtNamedTypedValue[] resultBeans = new GwtNamedTypedValue[0];
    // When the results are null, resultBeans stays the empty array.
    List<NamedTypedValue> results = pda.getDisplayNamesAsList(types);
    if(results != null){	      
      for (NamedTypedValue ntv : results) {
        GwtNamedTypedValue typeWithName = new GwtNamedTypedValue();
        typeWithName.setName(ntv.getName());
        typeWithName.setTypeRef(ntv.getTypeRef());
        // data store entities and text values (pre-DMI type 4) carry string ids
        if(ntv.getInstanceType().equals(TalsatraTypeLong.DATA_STORE_ENTITY) || 
            4L == DatatypeUtils.getPreDmiType(ntv).longValue()) {
          // Every other value is cast to Long, so any entry of another kind would throw
          // ClassCastException here.
          typeWithName.setStringValue((String)ntv.getValue());
        } else {
          typeWithName.setLongValue((Long)ntv.getValue());
        }
        typesWithName.add(typeWithName);
      }
      // The array is sized to the list, so its length equals the number of returned names.
      resultBeans = typesWithName.toArray(new GwtNamedTypedValue[typesWithName.size()]);
    }
    
    ContentRoleSet roleSet = null;
    // The role set is looked up only for a query that has an id; otherwise it stays null.
    if(query.getId() != null){
      roleSet = ServiceLocator.getContentService(serviceContext).getRoleSet(query.getId());
    }
    
    return new GetQueryRuleResponse(query, roleSet, errors, entityTypeId, resultBeans);
  }
}
