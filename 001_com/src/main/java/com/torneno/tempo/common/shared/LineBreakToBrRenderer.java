package com.torneno.tempo.common.shared;

/** Replaces each line break (CRLF, CR or LF) with a br tag. */
public class LineBreakToBrRenderer extends RegExRenderer {
  public LineBreakToBrRenderer() {
    // CRLF is tried first, so "a\r\nb" gives a single break: "a<br/>b".
    super("\\r\\n|\\r|\\n", "<br/>");
  }
}
