// Stand-in for the Tempo server's file upload endpoint (a host program, not part of this code):
// the social box uploads attachments here with gwtupload; each file is kept in TempoStore and
// answered with its id, opaque id, name and size, which the posted entry then links to.
package com.torneno.stubs.tempo;

import java.util.List;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gwtupload.server.UploadAction;
import gwtupload.server.exceptions.UploadActionException;

@WebServlet(urlPatterns = "/api/tempo/upload")
public class TempoUploadServlet extends UploadAction {

  @Override
  public String executeAction(HttpServletRequest request, List<FileItem> sessionFiles) throws UploadActionException {
    JsonArray files = new JsonArray();
    TempoStore store = TempoApiServlet.STORE;
    synchronized (store) {
      for (FileItem item : sessionFiles) {
        if (item.isFormField()) {
          continue;
        }
        long id = store.nextId();
        String opaqueId = "u-" + id;
        String href = request.getContextPath() + "/api/tempo/content/" + opaqueId;
        store.uploads.put(opaqueId, new String[] {item.getName(), href, item.getSize() + " bytes"});
        store.contents.put(opaqueId, item.get());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("opaqueId", opaqueId);
        o.addProperty("name", item.getName());
        o.addProperty("size", item.getSize());
        files.add(o);
      }
      removeSessionFileItems(request);
    }
    return files.toString();
  }
}
