/*
 * Validates a query rule sent from the client and stores it only when validation yields no
 * messages. Before saving, it copies the name of the currently stored version onto the query. It
 * then reloads the rule by the id the save returns, so the response carries the stored state. On
 * any validation message the query goes back as sent, with saved false.
 */
package com.torneno.gwt.queryrule.server.commands;

import com.torneno.common.LocaleUtils;
import com.torneno.content.ExtendedContentService;
import com.torneno.gwt.command.server.WebCommand;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRule;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRuleResponse;
import com.torneno.rules.query.Query;
import com.torneno.rules.query.QueryRuleRepository;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.ValidationItem;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentConstants;
import com.torneno.suiteapi.expression.ExpressionService;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveQueryRuleImpl implements WebCommand<SaveQueryRule, SaveQueryRuleResponse> {

  @Override
  public SaveQueryRuleResponse execute(SaveQueryRule command, HttpServletRequest req, HttpServletResponse resp)
      throws TalsatraException {
    // The locale affects only the wording of the validation messages.
    Locale currentLocale = LocaleUtils.getCurrentLocale(req);
    final ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(req);
    final ExtendedContentService contentService = (ExtendedContentService)ServiceLocator.getService(serviceContext, "extended-content-service");
    final ExpressionService expressionService = ServiceLocator.getDesignExpressionService(serviceContext);
    final TypeService typeService = ServiceLocator.getTypeService(serviceContext);
    final DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
    
    Query query = command.getQueryRule();
    QueryRuleRepository repo = new QueryRuleRepository(contentService, expressionService, typeService, dtmRepoProvider);
        
    // Every validation item blocks the save; warnings are not separated from errors.
    List<String> errors = new LinkedList<String>();
    for (ValidationItem item : repo.validate(query).getValidationItems()) {
      errors.add(item.getMessage(currentLocale));
    }
    boolean saved = false;
    if (errors.size() == 0) {
      // keep the name of the current stored version
      Content latestVersion = contentService.getVersion(query.getUuid(), ContentConstants.VERSION_CURRENT);
      // When no current version is found, the name sent by the client is kept.
      if (null != latestVersion) {
        query.setName(latestVersion.getName());
      }
      // The value returned by save is used as the id to reload, so the client gets the stored copy
      // rather than the one it sent.
      query = repo.load(repo.save(query));
      
      // Reached only when save and load did not throw; a TalsatraException from either passes to
      // the caller, and no response is built.
      saved = true;
    }
    return new SaveQueryRuleResponse(query, errors, saved);
  }

  @Override
  public Class<SaveQueryRule> getCommandType() {
    return SaveQueryRule.class;
  }
}
