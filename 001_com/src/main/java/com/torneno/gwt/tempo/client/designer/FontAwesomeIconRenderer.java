package com.torneno.gwt.tempo.client.designer;

/**
 * Builds inline HTML spans that show one FontAwesome glyph as a hex character reference.
 */
public final class FontAwesomeIconRenderer
{
  private static final String FONT_AWESOME_ID_PLACEHOLDER = "__FONT_AWESOME_ID_PLACEHOLDER__";
  private static final String FONT_SIZE_PLACEHOLDER = "__FONT_SIZE_PLACEHOLDER__";
  private static final String COLOR_PLACEHOLDER = "__COLOR_PLACEHOLDER__";
  private static final String ICON_TEMPLATE = "<span style=\"font-family: 'FontAwesome';"
      + "font-size: " + FONT_SIZE_PLACEHOLDER + ";"
      + "color: " + COLOR_PLACEHOLDER + ";"
      + "\">&#x" + FONT_AWESOME_ID_PLACEHOLDER + ";"
      + "</span>";

  private FontAwesomeIconRenderer()
  {

  }

  /**
   * Render an string to be consumed by a text widget that contains the appropriate HTML tags for an icon.
   * @param font_Awesome_Id the id of the icon resource
   * @param fontSizeInPx the size in pixels of the icon - if the value is less than equal to 0, then the font size will not be applied
   * @param color the hex color string for the icon - null will omit the color
   * @return the string that contains HTML tags for an icon
   */
  public static String renderHtmlConstant(String font_Awesome_Id, int fontSizeInPx, String color)
  {
    // replaceFirst treats the replacement as a regex replacement string, so "$" or "\" in an
    // argument changes the result; an empty size or color leaves "font-size: ;" or "color: ;" in
    // the style. Example: ("f00c", 12, "#fff") gives font-size 12px, color #fff, and glyph
    // &#xf00c;.
    return ICON_TEMPLATE.replaceFirst(FONT_AWESOME_ID_PLACEHOLDER, font_Awesome_Id)
        .replaceFirst(FONT_SIZE_PLACEHOLDER, fontSizeInPx <= 0 ? "" : fontSizeInPx + "px")
        .replaceFirst(COLOR_PLACEHOLDER, color == null ? "" : color);
  }
}
