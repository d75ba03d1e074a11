/*
 * Runs commands through a real command servlet without a servlet container. The constructor builds
 * a Spring context from the webapp's XML and mocks the servlet context so the servlet finds it as
 * the root web application context. It then calls init, during which the servlet's setRegistry
 * must call capture. capture finds this instance through the thread-local CURRENT, so CURRENT is
 * set before init and both run on the same thread. invoke then runs each command through the
 * captured WebInvoker, with this object supplying one mocked request whose session keeps its
 * attributes in a map.
 */
package com.torneno.gwt.command.server;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.FileSystemResource;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

/**
 * Runs commands as a servlet does: the servlet is initialised against the Spring context of
 * WEB-INF/applicationContext.xml, and its own registry runs the commands through a WebInvoker for
 * one browser session.
 */
public class ServletInvoker implements WebContextProvider {

    /**
     * Backs the mocked session; it is shared by every command, so a value one command stores is
     * seen by later commands and by getSessionAttributes.
     */
    private final Map<String, Object> sessionAttributes = new HashMap<>();
    private final HttpServletRequest request = mock(HttpServletRequest.class);
    private final HttpServletResponse response = mock(HttpServletResponse.class);
    /**
     * Assigned only by capture during servlet.init; invoke throws NullPointerException if the
     * servlet never called capture.
     */
    private WebInvoker invoker;

    /** Initialises the servlet, whose setRegistry must hand the registry to capture. */
    public ServletInvoker(DefaultInvokerRPCService servlet) throws Exception {
        GenericWebApplicationContext spring = new GenericWebApplicationContext();
        new XmlBeanDefinitionReader(spring).loadBeanDefinitions(
            new FileSystemResource("src/main/webapp/WEB-INF/applicationContext.xml"));
        // refresh creates the beans, and it must run before the servlet reads the context in init.
        spring.refresh();
        ServletContext servletContext = mock(ServletContext.class);
        // Spring's root context attribute is where the servlet finds the context.
        when(servletContext.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE)).thenReturn(spring);
        ServletConfig config = mock(ServletConfig.class);
        when(config.getServletContext()).thenReturn(servletContext);
        // Must be set before init, since capture reads it while init runs.
        CURRENT.set(this);
        servlet.init(config);
        HttpSession session = mock(HttpSession.class);
        // doAnswer is used because setAttribute returns void and cannot be stubbed with when.
        doAnswer(i -> sessionAttributes.put(i.getArgument(0), i.getArgument(1))).when(session)
            .setAttribute(anyString(), any());
        when(session.getAttribute(anyString())).thenAnswer(i -> sessionAttributes.get(i.<String>getArgument(0)));
        when(request.getSession()).thenReturn(session);
        // Both getSession() and getSession(false) return the same session, so code that declines
        // to create one still finds the map-backed session.
        when(request.getSession(false)).thenReturn(session);
        when(request.getLocale()).thenReturn(Locale.ENGLISH);
    }

    private static final ThreadLocal<ServletInvoker> CURRENT = new ThreadLocal<>();

    /** Called by the servlet's setRegistry: keeps the registry the servlet built. */
    public static void capture(WebCommandRegistry registry) {
        // The registry's commands get their request and response from this instance, which is the
        // WebContextProvider.
        CURRENT.get().invoker = new WebInvoker(registry, CURRENT.get());
    }

    public <C extends Command<R>, R extends Response> R invoke(C command) throws Exception {
        return invoker.invoke(command);
    }

    public Map<String, Object> getSessionAttributes() {
        return sessionAttributes;
    }

    @Override
    public HttpServletRequest getRequest() {
        return request;
    }

    @Override
    public HttpServletResponse getResponse() {
        return response;
    }
}
