// Stand-in for the host web server's path handling (a host program, not part of this code): like the
// host, it merges repeated slashes in a request path, so "/suite//logout" (the client joins its
// host prefix, which ends with "/", and "/logout") reaches "/logout"; and it answers the address of a
// SAIL interface, /<name> for a definition <name>.json beside the SAIL stand-in (the address the client
// shows for a SAIL application), with the SAIL host page, which opens that interface.
package com.torneno.stubs.tempo;

import com.torneno.stubs.sail.SailInterfaceServlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;

// A plain Filter (not HttpFilter, which the Servlet 3.1 container of jetty:run-war lacks).
@WebFilter(urlPatterns = "/*")
public class HostPathFilter implements Filter {

  @Override
  public void init(FilterConfig config) {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void doFilter(ServletRequest request, ServletResponse resp, FilterChain chain)
      throws IOException, ServletException {
    HttpServletRequest req = (HttpServletRequest) request;
    String path = req.getRequestURI().substring(req.getContextPath().length());
    if (path.contains("//")) {
      req.getRequestDispatcher(path.replaceAll("/{2,}", "/")).forward(req, resp);
    } else if (path.matches("/[A-Za-z0-9_-]+") && SailInterfaceServlet.class.getResource(path.substring(1) + ".json") != null) {
      req.getRequestDispatcher("/sail.html").forward(req, resp);
    } else {
      chain.doFilter(req, resp);
    }
  }
}
