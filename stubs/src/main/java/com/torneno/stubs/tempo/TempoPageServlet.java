// Stand-in for the host server's Tempo page route (a host program, not part of this code): every
// path below /tempo/ answers with the Tempo host page, so that the Tempo client reads its place
// from the URL; files that exist there (images) are served as they are; an entry's permalink
// /tempo/entry/<id> is sent on to the entry's page /tempo/news/entry/<id>.
package com.torneno.stubs.tempo;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(urlPatterns = "/tempo/*")
public class TempoPageServlet extends HttpServlet {

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    String path = req.getPathInfo() == null ? "/" : req.getPathInfo();
    if (path.startsWith("/entry/")) {
      // an entry's permalink (the entries' time links) opens the entry's page under news
      String query = req.getQueryString() == null ? "" : "?" + req.getQueryString();
      resp.sendRedirect(req.getContextPath() + "/tempo/news" + path + query);
      return;
    }
    InputStream file = path.matches("(/[\\w-][\\w.-]*)+\\.(png|gif|jpg|css|js)")
        ? getServletContext().getResourceAsStream("/tempo" + path) : null;
    if (file == null) {
      file = getServletContext().getResourceAsStream("/tempo/index.html");
      resp.setContentType("text/html;charset=UTF-8");
    } else {
      resp.setContentType(getServletContext().getMimeType(path));
    }
    try (InputStream in = file) {
      in.transferTo(resp.getOutputStream());
    }
  }
}
