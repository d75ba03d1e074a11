package com.torneno.fontawesome;

import com.torneno.tempo.ui.fontawesome.FontAwesomeBrandIconResourceGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * This utility assists in the creation of the Font Awesome icon Resource file (
 * {@code com.torneno.common.fontawesome.FontAwesomeIconResource}).
 * <p/>
 * This is achieved by parsing data from the Font Awesome definition CSS file (
 * {@link com.torneno.fontawesome.FontAwesomeIconResourceGenerator#PATH_TO_FONT_AWESOME_CSS})
 * and then using the parsed data as input to a resource generation template file (
 * {@link com.torneno.fontawesome.FontAwesomeIconResourceGenerator#PATH_TO_TEMPLATE_FILE}) which generates the Font Awesome resource file (
 * {@link com.torneno.fontawesome.FontAwesomeIconResourceGenerator#PATH_TO_GENERATED_FILE}).
 * </p>
 * <p/>
 * This utility is not meant to be run during a normal build process but only when
 * upgrading to a new Font Awesome version. It writes the generated code to disk
 * instead of STDOUT to make it easy to diff and version progressive iterations of the code.
 * <p>
 * Also merges in icon ids and names from the Font Awesome json file in sail-client.
 * Brand icons are skipped when parsing the CSS file.
 * </p>
 */
public final class FontAwesomeIconResourceGenerator {
  private static final String GENERATED_FILE_CLASS_NAME = "FontAwesomeIconResource";
  private static final String TEMPLATE_FILE_CLASS_NAME = "FontAwesomeIconResourceTemplateFile";
  private static final String PATH_TO_FONT_AWESOME_CSS = "deployment/web.war/tempo/ui/fontawesome/css/font-awesome.min.css";
  private static final String PATH_TO_TEMPLATE_FILE = "deployment/web/src/main/java/com/torneno/common/fontawesome/FontAwesomeIconResourceTemplateFile.java";
  private static final String PATH_TO_GENERATED_FILE = "talsatra-libraries/expression-evaluator/src/main/java/com/torneno/common/fontawesome/FontAwesomeIconResource.java";
  private static final String PATH_TO_ICON_IDS = "talsatra-libraries/sail-client/src/components/_Icon/IconFonts/FontAwesome.json";

  private static final String GENERATED_CODE_START_MARKER = "Generated code start";
  private static final String RAW_AND_FRIENDLY_NAMES_PLACEHOLDER = "[rawAndFriendlyNames]";
  private static final String ID_PLACEHOLDER = "[id]";
  private static final String ADD_TO_MAPS_AND_LIST_PLACEHOLDER = "    addToMapsAndList(\"" + ID_PLACEHOLDER + "\", " + RAW_AND_FRIENDLY_NAMES_PLACEHOLDER + ");";

  private static final String CONTENT_PROPERTY_TAG = "content: \"\\";
  private static final String CLASS_NAME_PREFIX = ".fa-";
  private static final String FA_PREFIX = "fa-";
  private static final String IDS_SECTION_START_INDICATOR = "/* Icon ids begin here */";
  private static final String FIRST_VERSION_5_ICON_ID = "f10f";
  private static final String VERSION_4_GLOBE_ICON_ID = "f0ac";
  private static final String VERSION_5_GLOBE_ICON_ALIAS = "globe-americas";

  /** Class names of the Font Awesome brand icons */
  private static HashSet<String> brandIconClassNames = new HashSet<String>();

  private FontAwesomeIconResourceGenerator() {
  };

  public static void main(final String[] args) throws IOException {

    // This must run before the CSS is parsed, because containsBrandClassName reads this set.
    brandIconClassNames = FontAwesomeBrandIconResourceGenerator.getBrandIcons();

    final File f = new File(PATH_TO_FONT_AWESOME_CSS);
    final Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8");
    final BufferedReader br = new BufferedReader(r);

    final List<FontAwesomeIdAndClassNames> parsedData = new ArrayList<FontAwesomeIdAndClassNames>();

    String currentLine = null;
    boolean inIdsSectionOfFile = false;
    List<String> classNamesForCurrentId = new ArrayList<String>();
    while ((currentLine = br.readLine()) != null) {
      // only want to process lines in the "Icon ids begin here" until end of file section of the css file.
      if (inIdsSectionOfFile) {
        if (isClassNameLine(currentLine)) {
          // The class name runs from after the leading dot up to the first colon, so
          // ".fa-globe:before" gives "fa-globe".
          classNamesForCurrentId.add(currentLine.substring(1, currentLine.indexOf(":")));
        }
        // class names belonging to brand icons are dropped instead of being recorded
        boolean containsBrandClassNames = containsBrandClassName(classNamesForCurrentId);
        // A content line ends the current rule, so the class names gathered since the last id all
        // belong to this id.
        if (isContentIdLine(currentLine) && containsBrandClassNames == false) {
          final int idStartIndex = currentLine.indexOf("\\") + 1;
          // Ids are taken as exactly four hex digits after the backslash, so "content: \"\f0ac\""
          // gives "f0ac".
          final int idEndIndex = idStartIndex + 4;
          // The list is copied because the shared list is cleared right after for the next rule.
          FontAwesomeIdAndClassNames idAndClassNames = new FontAwesomeIdAndClassNames(currentLine.substring(idStartIndex, idEndIndex),
                                                                                      new ArrayList(classNamesForCurrentId));
          parsedData.add(idAndClassNames);
          classNamesForCurrentId.clear();
        } else if (containsBrandClassNames) {
          classNamesForCurrentId.clear();
        }
      }
      else {
        // Everything before the marker line is skipped, and the match must be on the whole line,
        // with no surrounding whitespace.
        inIdsSectionOfFile = IDS_SECTION_START_INDICATOR.equals(currentLine);
      }
    }
    br.close();
    writeToResourceFile(parsedData);
  }

  /**
   * Checks if any class name in list belongs to a brand icon class name.
   */
  private static boolean containsBrandClassName(List<String> classNamesForCurrentId) {
    for (String className : classNamesForCurrentId) {
      if (brandIconClassNames.contains(className)) {
        return true;
      }
    }
    return false;
  }

  private static void writeToResourceFile(List<FontAwesomeIdAndClassNames> parsedData) throws IOException {
    final PrintWriter writer = new PrintWriter(PATH_TO_GENERATED_FILE, "UTF-8");

    final File f = new File(PATH_TO_TEMPLATE_FILE);
    final Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8");
    final BufferedReader br = new BufferedReader(r);

    // Copy the template file over to the new one. If we find our
    // marker, then generate our class content.
    String currentLine = null;
    while ((currentLine = br.readLine()) != null) {
      // The marker line itself is kept, and the generated calls follow directly after it.
      if (currentLine.contains(GENERATED_CODE_START_MARKER)) {
        writer.println(currentLine);
        generateMapAndListCode(writer, parsedData);
      } else {
        // If the line is not a "generated code" marker, we want to replace
        // the class name so that our generated file can be built
        currentLine = currentLine.replace(TEMPLATE_FILE_CLASS_NAME, GENERATED_FILE_CLASS_NAME);
        writer.println(currentLine);
      }
    }
    br.close();
    writer.close();
  }

  /**
   * Generates code lines that look like
   * <pre>addToMapsAndList("f0ac", "fa-globe", "globe", "fa-world", "world");</pre>
   * in the generated FontAwesomeIconResource.java file.
   */
  private static void generateMapAndListCode(PrintWriter writer, List<FontAwesomeIdAndClassNames> parsedData) throws IOException {
    List<String> listOfVersion4IconIds = new ArrayList<String>();
    writer.println("    /* START VERSION 4 ICONS */");
    for (final FontAwesomeIdAndClassNames data : parsedData) {
      // Rules with no class names are skipped, so no call is emitted without names.
      if (data.getClassNames().size() > 0) {
        String mapAndListCodeSnippet = ADD_TO_MAPS_AND_LIST_PLACEHOLDER.replace(ID_PLACEHOLDER, data.getFontAwesomeId());
        mapAndListCodeSnippet = mapAndListCodeSnippet.replace(RAW_AND_FRIENDLY_NAMES_PLACEHOLDER, toRawAndFriendlyNameParams(data));
        writer.println(mapAndListCodeSnippet);
        // Ids are recorded in hex form so the JSON entries below can be checked against them.
        listOfVersion4IconIds.add(data.getFontAwesomeId());
      }
    }
    // Add the icons from the sail-client json file that are not already among the version 4 icons
    final File f = new File(PATH_TO_ICON_IDS);
    final Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8");
    final BufferedReader br = new BufferedReader(r);
    String currentLine = null;
    while ((currentLine = br.readLine()) != null) {
      String iconName = null;
      String iconId = null;
      String hexIconId = null;
      // Every line other than a lone opening or closing brace is treated as one "name": code
      // entry, so blank or nested lines would break parsing.
      if (!("{".equals(currentLine) || "}".equals(currentLine))) {
        String[] iconKeyAndValue = currentLine.split(":");
        // Split the quoted key against "\"" to get the icon name
        iconName = iconKeyAndValue[0].split("\"")[1];
        // iconId is the decimal icon code
        iconId = iconKeyAndValue[1].split(",")[0].trim();
        // The decimal code is turned into lowercase hex to match the CSS ids, so 61612 becomes
        // "f0ac".
        hexIconId = Integer.toHexString(Integer.parseInt(iconId));
        if (!listOfVersion4IconIds.contains(hexIconId)) {
          // The version 5 banner is written only when this exact id is met among new icons; if it
          // is skipped as a duplicate, no banner is written.
          if (FIRST_VERSION_5_ICON_ID.equals(hexIconId)) {
            writer.println("    /* START VERSION 5 ICONS */");
          }
          String mapAndListCodeSnippet = ADD_TO_MAPS_AND_LIST_PLACEHOLDER.replace(ID_PLACEHOLDER, hexIconId);
          mapAndListCodeSnippet = mapAndListCodeSnippet.replace(RAW_AND_FRIENDLY_NAMES_PLACEHOLDER, "\"" + FA_PREFIX + iconName + "\", \"" + iconName + "\"");
          writer.println(mapAndListCodeSnippet);
        }
      }
    }
    br.close();
  }

  /**
   * Generates the raw class name, friendly name pairs used as params to an addToMapsAndList function call.
   *
   * @param data the icon id and its class names
   * @return the pairs as a comma separated list of quoted strings
   */
  private static String toRawAndFriendlyNameParams(final FontAwesomeIdAndClassNames data) {
    final StringBuilder codeString = new StringBuilder("");
    // The version 4 globe icon id also maps to the version 5 globe-americas alias,
    // so either name can be used as iconName
    if (VERSION_4_GLOBE_ICON_ID.equals(data.getFontAwesomeId())) {
      String classNameAlias = FA_PREFIX + VERSION_5_GLOBE_ICON_ALIAS;
      codeString.append("\"" + classNameAlias + "\"," + " \"" + VERSION_5_GLOBE_ICON_ALIAS + "\", ");
    }
    for (int i = 0; i < data.getClassNames().size(); i++) {
      String className = data.getClassNames().get(i);
      codeString.append("\"" + className + "\",");
      codeString.append(" \"" + FontAwesomeIdAndClassNames.toFriendlyName(className) + "\"");
      // A separator goes only between pairs, so there is no trailing comma.
      if (i < data.getClassNames().size() - 1) {
        codeString.append(", ");
      }
    }
    return codeString.toString();
  }

  private static boolean isClassNameLine(String line) {
    return line.startsWith(CLASS_NAME_PREFIX);
  }

  private static boolean isContentIdLine(String line) {
    return line.contains(CONTENT_PROPERTY_TAG);
  }

  /**
   * Holds the id extracted from a css class name and the corresponding class names
   * associated with the id.
   */
  private static class FontAwesomeIdAndClassNames {
    private String fontAwesomeId;
    private List<String> classNames;

    public FontAwesomeIdAndClassNames(String fontAwesomeId, List<String> classNames) {
      this.fontAwesomeId = fontAwesomeId;
      this.classNames = classNames;
    }

    public String getFontAwesomeId() {
      return fontAwesomeId;
    }

    public List<String> getClassNames() {
      return classNames;
    }

    public static String toFriendlyName(String className) {
      // fa- takes three characters, by taking the substring starting from index 3
      // we get the friendly name of the class
      return className.substring(3);
    }
  }
}
