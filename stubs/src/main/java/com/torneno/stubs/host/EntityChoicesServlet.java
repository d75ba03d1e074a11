// Stand-in for the host page's list of published data store entities, the choices of its entity
// picker (master.html): GET /host/entities gives [{id, display, typeId}], the entities of each data
// store's latest published version, with ids "<data store id>/<entity name>".
package com.torneno.stubs.host;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.google.gson.Gson;
import com.torneno.rules.query.DataStoreEntity;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedEntity;
import com.torneno.type.external.config.content.DataStoreConfigRepositoryContentImpl;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

@WebServlet("/host/entities")
public class EntityChoicesServlet extends HttpServlet {

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(req);
    ContentService contentService = ServiceLocator.getContentService(serviceContext);
    DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
    DataStoreConfigRepositoryContentImpl repository = new DataStoreConfigRepositoryContentImpl(contentService, dtmRepoProvider);
    List<Map<String, String>> choices = new ArrayList<Map<String, String>>();
    // The content store numbers its objects 1, 2, 3, ... and removes none.
    Content content;
    for (long id = 1; (content = contentService.getContent(id)) != null; id++) {
      if (!DataStoreConfigRepositoryContentImpl.KIND.equals(content.getKind())) {
        continue;
      }
      try {
        PersistedDataStoreConfig dataStore = repository.getVersion(id, PersistedDataStoreConfig.VERSION_NUMBER_LATEST);
        if (dataStore.isDraft()) {
          continue;
        }
        for (PersistedEntity e : dataStore.getEntities()) {
          DataStoreEntity entity = DataStoreEntity.find(id + "/" + e.getName(), contentService, dtmRepoProvider);
          if (entity != null) {
            Map<String, String> choice = new LinkedHashMap<String, String>();
            choice.put("id", id + "/" + e.getName());
            choice.put("display", e.getName());
            choice.put("typeId", String.valueOf(entity.getType().getId()));
            choices.add(choice);
          }
        }
      } catch (TalsatraException e) {
        throw new IOException(e);
      }
    }
    resp.setContentType("application/json;charset=UTF-8");
    resp.getWriter().write(new Gson().toJson(choices));
  }
}
