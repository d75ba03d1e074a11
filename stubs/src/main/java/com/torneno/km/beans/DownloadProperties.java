package com.torneno.km.beans;

import java.util.UUID;

/*
 * Stand-in for the platform's download description (backend API): a document offered for download,
 * kept in the HTTP session under its download id and served by the knowledge/download servlet
 * (com.torneno.km.servlet.DownloadServlet).
 */
public class DownloadProperties {

    private final String downloadId = UUID.randomUUID().toString();
    private DownloadObject document;
    private String fileName;
    private boolean inline;
    private long size;

    public String getDownloadId() {
        return downloadId;
    }

    public DownloadObject getDocument() {
        return document;
    }

    public void setDocument(DownloadObject document) {
        this.document = document;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Shown in the browser (true) or saved as a file (false). */
    public boolean isInline() {
        return inline;
    }

    public void setInline(boolean inline) {
        this.inline = inline;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
