package com.torneno.common.fontawesome;

import com.torneno.core.expr.portable.string.Strings;
import com.torneno.suiteapi.common.exceptions.TalsatraRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Icon lookup tables, built once in a static singleton; the getters return the live mutable
 * collections, so callers must not change them.
 */
public final class FontAwesomeIconResourceTemplateFile {

  private final Map<String, FontAwesomeIconInfoContainer> nameToInfoMap;
  private final Map<String, FontAwesomeIconInfoContainer> friendlyNameToInfoMap;
  private final Map<String, FontAwesomeIconInfoContainer> idToInfoMap;
  private final List<FontAwesomeIconInfoContainer> allIconList;
  /**
   * Holds every friendly name in insertion order, including duplicates.
   */
  private final List<String> friendlyName;
  private static final FontAwesomeIconResourceTemplateFile singleton = new FontAwesomeIconResourceTemplateFile();

  private FontAwesomeIconResourceTemplateFile() {
    nameToInfoMap = new HashMap<>();
    friendlyNameToInfoMap = new HashMap<>();
    idToInfoMap = new HashMap<>();
    allIconList = new ArrayList<>();
    friendlyName = new ArrayList<>();

    // Must run after the collections are set up, as it fills them.
    generateResources();
  }

  public static Map<String, FontAwesomeIconInfoContainer> getIdToInfoMap() {
    return singleton.idToInfoMap;
  }

  public static Map<String, FontAwesomeIconInfoContainer> getNameToInfoMap() {
    return singleton.nameToInfoMap;
  }

  public static Map<String, FontAwesomeIconInfoContainer> getFriendlyNameToInfoMap() {
    return singleton.friendlyNameToInfoMap;
  }

  public static List<FontAwesomeIconInfoContainer> getAllIconList() {
    return singleton.allIconList;
  }

  public static List<String> getFriendlyNames() {
    return singleton.friendlyName;
  }

  private void generateResources() {
    // Generated code start
  }

  /**
   * Helper function for generateResources() which populates all the lists / maps with a new icon at once
   * 
   * @param id : ID of the icon
   * @param alternatingRawAndFriendlyName : Add parameters alternating between 1) a raw name for the icon, 2) the friendly name associated with that
   *          raw name. The last pair will be treated as the official Font Awesome name / icon. An example of this would be something like:
   *          <p>
   *          The official icon name is "fa-user" with an ID of "0xf007", and has two versions ("user" -> "User", "user-circle" -> "User in circle").
   *          <p>
   *          {@code addToMapsAndList("0xf007", "user", "User", "user-circle", "User in circle");}
   *          <p>
   */  
  private void addToMapsAndList(String id, String...alternatingRawAndFriendlyName) {
    // the array should have an even number of elements
    List<FontAwesomeRawAndFriendlyName> rawAndFriendlyNameList = new ArrayList<>();
    // parse list, alternating between raw and friendly name, and create list
    for (int i = 0; i < alternatingRawAndFriendlyName.length; i += 2) {
      // An odd-length argument list makes this index run past the end and throw
      // ArrayIndexOutOfBoundsException.
      String rawName = alternatingRawAndFriendlyName[i];
      String friendlyName = alternatingRawAndFriendlyName[i + 1];
      rawAndFriendlyNameList.add(new FontAwesomeRawAndFriendlyName(rawName, friendlyName));
      // Stored as given; lookups lowercase their input, so only lowercase friendly names can
      // match.
      this.friendlyName.add(friendlyName);
    }
    // add icon container object to all lists/maps
    FontAwesomeIconInfoContainer infoContainer = new FontAwesomeIconInfoContainer(id, rawAndFriendlyNameList);
    // A name already used by another icon is overwritten, so the last icon added wins in the name
    // maps.
    for (FontAwesomeRawAndFriendlyName rawAndFriendlyName : rawAndFriendlyNameList) {
      this.nameToInfoMap.put(rawAndFriendlyName.getRawName(), infoContainer);
      this.friendlyNameToInfoMap.put(rawAndFriendlyName.getFriendlyName(), infoContainer);
    }
    // A repeated id replaces the map entry but still adds a second entry to allIconList.
    this.idToInfoMap.put(id, infoContainer);
    this.allIconList.add(infoContainer);
  }

  public static class FontAwesomeIconInfoContainer {

    private final String iconId;
    private final List<FontAwesomeRawAndFriendlyName> iconRawAndFriendlyNames;

    /**
     * Creates container for an icon, holding the icon's ID and a list containing all versions of that icon (raw name, friendly name)
     * 
     * @param iconId : ID of the icon
     * @param iconRawAndFriendlyNames : List of all names for that icon. Should be automatically populated using addToMapsAndList()
     */
    public FontAwesomeIconInfoContainer(String iconId, List<FontAwesomeRawAndFriendlyName> iconRawAndFriendlyNames) {
      this.iconId = iconId;
      this.iconRawAndFriendlyNames = iconRawAndFriendlyNames;
    }

    public String getIconId() {
      return iconId;
    }

    public List<FontAwesomeRawAndFriendlyName> getIconRawAndFriendlyNames() {
      return iconRawAndFriendlyNames;
    }

    /**
     * Helper function to get the official name / icon associated with this icon
     * 
     * @return The last name in the list, which is the official icon name
     */
    public FontAwesomeRawAndFriendlyName getOfficialFontAwesomeName() {
      // Assumes at least one name; an empty list makes this throw IndexOutOfBoundsException.
      return iconRawAndFriendlyNames.get(iconRawAndFriendlyNames.size() - 1);
    }
  }

  /**
   * Holds all information for an icon version, specifically the raw name of the icon and a slightly friendlier name. Note that there can be
   * more than one of these per icon. For example, the icon "fa-user" has multiple items in its list: - raw name of "user", friendly name of "User" -
   * raw name of "user-circle", friendly name of "User in Circle" - ...
   * 
   */
  public static class FontAwesomeRawAndFriendlyName {

    private final String rawName;
    private final String friendlyName;

    public FontAwesomeRawAndFriendlyName(String rawName, String friendlyName) {
      this.rawName = rawName;
      this.friendlyName = friendlyName;
    }

    public String getRawName() {
      return rawName;
    }

    public String getFriendlyName() {
      return friendlyName;
    }
  }

  public static boolean isValidIconInput(String iconName) {
    // Null or empty counts as valid, meaning no icon chosen; otherwise the lowercased name must be
    // a known friendly name.
    return Strings.isNullOrEmpty(iconName) || getFriendlyNames().contains(iconName.toLowerCase());
  }

  public static String getIconIdFromIconName(String iconName) {
    // Throws NullPointerException on null input; an unknown name returns null.
    FontAwesomeIconInfoContainer info = getFriendlyNameToInfoMap().get(iconName.toLowerCase());
    return info == null ? null : info.getIconId();
  }

  public static FontAwesomeRawAndFriendlyName getOfficialFontAwesomeName(FontAwesomeIconInfoContainer info) {
    // An unknown id reaches here as null and becomes an error with code FONT_AWESOME_INVALID_ID.
    if (info == null) {
      throw new TalsatraRuntimeException(ErrorCode.FONT_AWESOME_INVALID_ID, new Object[0]);
    }
    return info.getOfficialFontAwesomeName();
  }

  public static FontAwesomeRawAndFriendlyName getOfficialFontAwesomeName(String id) {
    FontAwesomeIconInfoContainer info = getIdToInfoMap().get(id);
    return getOfficialFontAwesomeName(info);
  }

  public static String getOfficialNameFromFriendlyName(String iconName) {
    FontAwesomeIconInfoContainer info = getFriendlyNameToInfoMap().get(iconName.toLowerCase());
    // Returns the official version's friendly name, not its raw name; for "user-circle" and "user"
    // added in that order, the friendly name of "user".
    return info == null ? null : getOfficialFontAwesomeName(info).friendlyName;
  }

}
