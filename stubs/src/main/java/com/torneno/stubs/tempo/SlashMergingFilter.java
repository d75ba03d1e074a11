// Stand-in for the host web server's path handling (a host program, not part of this code): like the
// host, it merges repeated slashes in a request path, so "/suite//logout" (the client joins its
// host prefix, which ends with "/", and "/logout") reaches "/logout".
package com.torneno.stubs.tempo;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebFilter(urlPatterns = "/*")
public class SlashMergingFilter extends HttpFilter {

  @Override
  protected void doFilter(HttpServletRequest req, HttpServletResponse resp, FilterChain chain)
      throws IOException, ServletException {
    String path = req.getRequestURI().substring(req.getContextPath().length());
    if (path.contains("//")) {
      req.getRequestDispatcher(path.replaceAll("/{2,}", "/")).forward(req, resp);
    } else {
      chain.doFilter(req, resp);
    }
  }
}
