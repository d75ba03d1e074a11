/*
 * Parses Markdown holding a heading, bold text with nested italics and a link. It checks that the
 * first piece is typed HeaderText and that converting back gives the input unchanged.
 */
package com.torneno.type.text;

import static org.junit.Assert.assertEquals;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TestTypes;

import org.junit.Test;

/** Markdown to formatted text and back. */
public class MarkdownParserTest {
  @Test
  public void headersStrongEmphasisAndLinksRoundTrip() {
    MarkdownParser parser = new MarkdownParser(TestTypes.PROVIDER);
    String markdown = "# Title\nSay **hi *there*** to [us](http://x/y) now";
    TypedValue formatted = parser.markdownToFormattedText(markdown);
    // Index 0 of the formatted value's array is itself an array of pieces, and only its first
    // piece is inspected.
    Object[] pieces = (Object[]) ((Object[]) formatted.getValue())[0];
    assertEquals("HeaderText", TestTypes.PROVIDER.getType(((TypedValue) pieces[0]).getInstanceType()).getName());
    assertEquals(markdown, parser.formattedTextToMarkdown(formatted));
  }
}
