package com.torneno.tempo.ui.fontawesome;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Developer tool (plain JVM): the class names of the Font Awesome brand icons, read from the Font Awesome icon
 * metadata, where each icon lists the styles it comes in.
 */
public final class FontAwesomeBrandIconResourceGenerator {

  /**
   * This relative path is resolved against the working directory, so the tool must be run from the
   * folder that contains it.
   */
  private static final String PATH_TO_ICON_METADATA = "talsatra-libraries/sail-client/src/components/_Icon/IconFonts/icons.json";
  private static final String FA_PREFIX = "fa-";
  /** An icon's entry up to its styles: "github": { ... "styles": [ "brands" ] */
  private static final Pattern ICON_STYLES = Pattern.compile("\"([\\w-]+)\"\\s*:\\s*\\{[^{}]*?\"styles\"\\s*:\\s*\\[([^\\]]*)\\]");

  private FontAwesomeBrandIconResourceGenerator() {
  }

  /** The class names ("fa-github") of the icons whose styles include "brands". */
  public static HashSet<String> getBrandIcons() throws IOException {
    // Reads the whole file at once. A missing file raises IOException.
    String metadata = new String(Files.readAllBytes(Paths.get(PATH_TO_ICON_METADATA)), StandardCharsets.UTF_8);
    HashSet<String> brandIcons = new HashSet<String>();
    // The pattern allows no braces between an icon's name and "styles". An icon with a nested
    // object before its styles is not matched.
    Matcher m = ICON_STYLES.matcher(metadata);
    while (m.find()) {
      // The style is matched with its quotes, so a style such as "brandsx" does not count.
      if (m.group(2).contains("\"brands\"")) {
        brandIcons.add(FA_PREFIX + m.group(1));
      }
    }
    return brandIcons;
  }
}
