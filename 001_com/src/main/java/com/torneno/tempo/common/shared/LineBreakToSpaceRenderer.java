package com.torneno.tempo.common.shared;

/** Replaces each line break (CRLF, CR or LF) with a space. */
public class LineBreakToSpaceRenderer extends RegExRenderer {
  public LineBreakToSpaceRenderer() {
    // CRLF is tried first, so "a\r\nb" gives "a b", not two spaces.
    super("\\r\\n|\\r|\\n", " ");
  }
}
