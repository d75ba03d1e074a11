package com.torneno.km.servlet;

import com.torneno.km.beans.DownloadProperties;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/*
 * Stand-in for the platform's document download endpoint (knowledge/download?downloadId=...,
 * mapped in web.xml): streams the document that a command stored in the caller's session under
 * that id.
 */
@SuppressWarnings("serial")
public class DownloadServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String id = req.getParameter("downloadId");
        HttpSession session = req.getSession(false);
        Object stored = session == null || id == null ? null : session.getAttribute(id);
        if (!(stored instanceof DownloadProperties)) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No download " + id);
            return;
        }
        DownloadProperties download = (DownloadProperties) stored;
        String type = getServletContext().getMimeType(download.getFileName());
        resp.setContentType(type == null ? "application/octet-stream" : type);
        String name = URLEncoder.encode(download.getFileName(), StandardCharsets.UTF_8.name()).replace("+", "%20");
        resp.setHeader("Content-Disposition", (download.isInline() ? "inline" : "attachment")
            + "; filename*=UTF-8''" + name);
        try (InputStream in = download.getDocument().getInputStream()) {
            in.transferTo(resp.getOutputStream());
        }
    }
}
