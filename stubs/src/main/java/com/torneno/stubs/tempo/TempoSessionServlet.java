// Stand-in for the host's session endpoints (a host program, not part of this code): the keep-alive
// ping the pages send while the user works (it touches the session and answers the seconds it has
// left) and the sign-out, which ends the session and shows the signed-out page with a link back to
// the target the client names.
package com.torneno.stubs.tempo;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebServlet(urlPatterns = {"/components/ping.do", "/logout"})
public class TempoSessionServlet extends HttpServlet {

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    if ("/logout".equals(req.getServletPath())) {
      HttpSession session = req.getSession(false);
      if (session != null) {
        session.invalidate();
      }
      String target = req.getParameter("targetUrl") == null ? req.getContextPath() : req.getParameter("targetUrl");
      resp.setContentType("text/html;charset=UTF-8");
      resp.getWriter().write("<!DOCTYPE html><html><head><title>Signed out</title></head><body><p>You have signed out.</p>"
          + "<p><a href=\"" + target.replaceFirst("/$", "").replace("\"", "%22").replace("<", "%3C")
          + "/tempo/news\">Sign in again</a></p></body></html>");
      return;
    }
    HttpSession session = req.getSession();
    resp.setContentType("text/plain;charset=UTF-8");
    resp.getWriter().write(String.valueOf(session.getMaxInactiveInterval()));
  }
}
