// Stand-in for the sign-in host: it gives each browser session the CSRF token cookie that the
// client sends back in its X-TALSATRA-CSRF-TOKEN header (CsrfSecurityProvider, CorsRequestBuilder).
package com.torneno.stubs.session;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebFilter("/*")
public class CsrfCookieFilter implements Filter {
  static final String COOKIE = "__talsatraCsrfToken";

  @Override
  public void init(FilterConfig config) {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
    HttpSession session = ((HttpServletRequest) req).getSession();
    String token = (String) session.getAttribute(COOKIE);
    if (token == null) {
      token = UUID.randomUUID().toString();
      session.setAttribute(COOKIE, token);
    }
    Cookie cookie = new Cookie(COOKIE, token);
    cookie.setPath(((HttpServletRequest) req).getContextPath() + "/");
    ((HttpServletResponse) resp).addCookie(cookie);
    chain.doFilter(req, resp);
  }
}
