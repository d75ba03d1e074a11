package com.torneno.km.beans;

import java.io.IOException;
import java.io.InputStream;

/*
 * Stand-in for the platform's downloadable document (backend API): opens a new stream on the
 * document's bytes on each call.
 */
@FunctionalInterface
public interface DownloadObject {

    InputStream getInputStream() throws IOException;
}
