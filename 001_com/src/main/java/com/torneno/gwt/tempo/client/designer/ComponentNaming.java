/*
 * Maps component classes to the user-facing names used in messages about where components may be
 * placed. Lookups go through a fixed table keyed by exact class. The collection form splits and
 * merges the names into a sorted, de-duplicated array, and the single form can fall back to a
 * simple class name with a trailing "Like" removed.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.AnyLinkField;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.Grid;
import com.torneno.type.cdt.GridLike;
import com.torneno.type.cdt.ImageGalleryField;
import com.torneno.type.cdt.LogoutLink;
import com.torneno.type.cdt.PickerField;
import com.torneno.type.cdt.PickerSuggestion;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.RecordNewsField;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.cdt.SafeVideo;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.cdt.VideoField;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ComponentNaming {
  /**
   * Only exact class keys match, with no superclass lookup. One entry can hold several
   * comma-separated names, as the GridLike entry does.
   */
  private static final Map<Class<?>, String> DISPLAY_NAMES = 
    ImmutableMap.<Class<?>, String>builder()
        .put(RecordNewsField.class,       "RecordNewsField")
        .put(AnyLinkField.class,          "LinkField")
        .put(Grid.class,                  "Grid")
        .put(GridField.class,             "GridField")
        .put(GridLike.class,              "Grid, GridField")
        .put(ImageGalleryField.class,     "Image")
        .put(DynamicLink.class,           "DynamicLink")
        .put(SafeLink.class,              "SafeLink")
        .put(RecordLink.class,            "RecordLink")
        .put(ProcessTaskLink.class,       "ProcessTaskLink")
        .put(DocumentDownloadLink.class,  "DocumentDownloadLink")
        .put(LogoutLink.class,            "LogoutLink")
        .put(PickerSuggestion.class,      "PickerSuggestion")
        .put(PickerField.class,           "PickerField")
        .put(TempoNewsEntryLink.class,    "NewsEntryLink")
        .put(TextFormatter.class,         "RichTextItem")
        .put(SafeVideo.class,             "SafeVideo")
        .put(VideoField.class,            "VideoField")
        .build();

  /**
   * Classes missing from the table are skipped, and names are split on commas, trimmed and sorted.
   * For example, {GridLike, Grid} yields ["Grid", "GridField"], because the duplicate "Grid" is
   * merged.
   */
  static String[] displayName(Collection<Class<?>> components) {
    Set<String> names = Sets.newTreeSet();

    for (Class<?> parent : components) {
      String name = displayName(parent);
      if (null != name) {
        for (String c : name.split(",")) {
          names.add(c.trim());
        }
      }
    }

    String[] array = new String[names.size()];
    names.toArray(array);
    return array;
  }

  static String displayName(Class<?> component) {
    return DISPLAY_NAMES.get(component);
  }

  /**
   * Falls back to the text after the last dot of the class name. A nested class therefore keeps
   * its "Outer$Inner" form.
   */
  public static String displayNameOrComputed(Class<?> component) {
    String name = DISPLAY_NAMES.get(component);

    if (null == name) {
      name = component.getName();
      int endOfPackage = name.lastIndexOf('.');
      name = name.substring(endOfPackage + 1);
    }    

    return dropLikeSuffix(name);
  }

  /**
   * For example, "SectionLayoutLike" becomes "SectionLayout". Names without the suffix are
   * returned as they are.
   */
  private static String dropLikeSuffix(String name) {
    return 
      name.endsWith("Like") 
        ? name.substring(0, name.length() - "Like".length()) 
        : name;
  }

  /**
   * Throws even if the constructor is reached by reflection.
   */
  private ComponentNaming() {
    throw new UnsupportedOperationException();
  }
}
