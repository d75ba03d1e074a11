// Stand-in for the host server's SAIL page route (a host program, not part of this code): the address
// of a SAIL interface, /<name> for a definition <name>.json beside the SAIL stand-in (the address the
// client shows for a SAIL application), answers with the SAIL host page, which opens that interface.
package com.torneno.stubs.sail;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;

@WebFilter(urlPatterns = "/*")
public class SailPageFilter implements Filter {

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
    if (path.matches("/[A-Za-z0-9_-]+") && SailInterfaceServlet.class.getResource(path.substring(1) + ".json") != null) {
      req.getRequestDispatcher("/sail.html").forward(req, resp);
    } else {
      chain.doFilter(req, resp);
    }
  }
}
