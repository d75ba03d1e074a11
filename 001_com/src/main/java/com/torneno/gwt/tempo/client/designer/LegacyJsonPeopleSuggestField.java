/*
 * Adapts a people suggest field's JSON config to the people-suggest interface. Its defaultValue
 * array is parsed by PeopleParser into People entries each time getValue or getValueDetails runs.
 * getValue turns those entries into a single typed value, or a typed-value list for a multiple
 * field. getValueDetails turns them into display name, avatar URL and group description records.
 * The subtype property picks the value type, and the other settings are read straight from the
 * overlay.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.LegacyPeopleSuggestFieldValueType;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.PeopleSuggestFieldLike;
import com.torneno.type.cdt.PeopleSuggestFieldValueDetailsLike;
import com.torneno.type.util.Datatypes;
import com.torneno.uidesigner.conf.HasType;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.Collections;
import java.util.List;

public class LegacyJsonPeopleSuggestField extends AbstractLegacyComponentConfiguration
    implements PeopleSuggestFieldLike, HasType {
  /**
   * Overlay over the constructor's config; every getter reads through it at call time.
   */
  private final PeopleSuggestFieldJso suggestFieldJso;

  public LegacyJsonPeopleSuggestField(JSONObject config) {
    this.suggestFieldJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return suggestFieldJso.getType();
  }

  @Override
  public TypedValue getValue() {
    // A missing defaultValue property means no value, before any parsing is done.
    if (suggestFieldJso.getDefaultValue() == null) {
      return null;
    }

    // The raw array is wrapped in a JSONArray, and the multiple flag is passed along to the
    // parser.
    List<People> peopleList = PeopleParser.parseToPeople(new JSONArray(suggestFieldJso.getDefaultValue()),
      isMultiple());

    // An array that parses to no entries also yields null rather than an empty list.
    if (peopleList.isEmpty()) {
      return null;
    }

    if (isMultiple()) {
      List<TypedValue> typedValueList = Lists.newArrayListWithCapacity(peopleList.size());

      for (People people : peopleList) {
        // The second argument is true only for the PEOPLE value type, that is, when the subtype is
        // neither "user" nor "group".
        typedValueList.add(PeopleParser.asTypedValue(people,
            getValueType() == LegacyPeopleSuggestFieldValueType.PEOPLE));
      }

      // Entries are combined into one list value, using the datatype provider from the shared UI
      // settings singleton.
      return Datatypes.asTypedValueList(typedValueList,
          DynamicUiSettings.getSingleton().getDatatypeProvider(), false);
    } else {
      // A single-valued field uses only the first parsed entry, and any others are ignored.
      return PeopleParser.asTypedValue(peopleList.get(0), getValueType() == LegacyPeopleSuggestFieldValueType.PEOPLE);
    }
  }

  @Override
  public List<Object> getValueDetails() {
    // Without a defaultValue the details are an empty list, not null.
    if (suggestFieldJso.getDefaultValue() == null) {
      return Collections.emptyList();
    }

    // The array is parsed again here, apart from getValue; the two agree only because both read
    // the same property.
    List<People> peopleList = PeopleParser.parseToPeople(new JSONArray(suggestFieldJso.getDefaultValue()),
      isMultiple());

    // One details record per parsed entry, in parse order. Unlike getValue, multiple and single
    // fields are treated alike here, and an empty parse gives an empty list.
    List<Object> valueDetailsList = Lists.newArrayListWithCapacity(peopleList.size());

    for (People people : peopleList) {
      valueDetailsList.add(new LegacyPeopleSuggestFieldValueDetailsLike(people.getDisplay(), avatarUrl(people),
        description(people)));
    }
    return valueDetailsList;
  }

  /**
   * Null when the entry has no avatar URI.
   */
  private static String avatarUrl(People people) {
    SafeUri uri = people.getAvatarUrl();
    return null != uri ? uri.asString() : null;
  }

  private static String description(People people) {
    String description = null;

    // Only group entries carry a description, and for any other type it stays null. The cast
    // relies on entries of the group type being Group instances.
    if (people.getType() == TalsatraTypeLong.GROUP.longValue()) {
      Group group = (Group) people;
      description = group.getDescription();
    }
    return description;
  }

  /**
   * Value object compared by its three fields, with hashCode built from the same three.
   */
  private static final class LegacyPeopleSuggestFieldValueDetailsLike implements PeopleSuggestFieldValueDetailsLike {
    private final String displayName;
    private final String avatarUrl;
    private final String description;

    private LegacyPeopleSuggestFieldValueDetailsLike(String displayName, String avatarUrl, String description) {
      this.displayName = displayName;
      this.avatarUrl = avatarUrl;
      this.description = description;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public String getAvatarUrl() {
      return avatarUrl;
    }

    @Override
    public String getDescription() {
      return description;
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(displayName, avatarUrl, description);
    }

    @Override
    public boolean equals(Object other) {
      // Equality is checked against the interface, so another implementation with equal display
      // name, avatar URL and description also counts as equal.
      return this == other
          || (other instanceof PeopleSuggestFieldValueDetailsLike
          && equals((PeopleSuggestFieldValueDetailsLike) other));
    }

    private boolean equals(PeopleSuggestFieldValueDetailsLike other) {
      return Objects.equal(displayName, other.getDisplayName())
          && Objects.equal(avatarUrl, other.getAvatarUrl())
          && Objects.equal(description, other.getDescription());
    }
  }

  public List<String> getSaveInto() {
    return suggestFieldJso.getSaveInto();
  }

  @Override
  public String getInstructions() {
    return suggestFieldJso.getInstructions();
  }

  @Override
  public String getLabel() {
    return suggestFieldJso.getLabel();
  }

  @Override
  public boolean isRequired() {
    return suggestFieldJso.isRequired();
  }

  @Override
  public boolean isReadOnly() {
    return suggestFieldJso.isReadOnly();
  }

  @Override
  public LegacyPeopleSuggestFieldValueType getValueType() {
    // Maps the subtype text exactly: "user" gives USER and "group" gives GROUP. Anything else,
    // including null or a different case such as "User", gives PEOPLE.
    String valueType = suggestFieldJso.getSubtype();

    if ("user".equals(valueType)) {
      return LegacyPeopleSuggestFieldValueType.USER;
    } else if ("group".equals(valueType)) {
      return LegacyPeopleSuggestFieldValueType.GROUP;
    }
    return LegacyPeopleSuggestFieldValueType.PEOPLE;
  }

  @Override
  public String getSuggestUrl() {
    return suggestFieldJso.getSuggestUrl();
  }

  @Override
  public boolean isMultiple() {
    return suggestFieldJso.isMultiple();
  }

  @Override
  public boolean isDisabled() {
    return suggestFieldJso.isDisabled();
  }

  private static class PeopleSuggestFieldJso extends LegacyValuedComponentConfigurationSupportJso {

    protected PeopleSuggestFieldJso() {}

    public final native JsArray<JavaScriptObject> getDefaultValue() /*-{
      return this.defaultValue;
    }-*/;

    public final native String getInstructions() /*-{
      return this.instructions;
    }-*/;

    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    public final native String getSuggestUrl() /*-{
      return this.suggestUrl;
    }-*/;

    public final native String getSubtype() /*-{
      return this.subtype;
    }-*/;

    public final native boolean isRequired() /*-{
      return this.required;
    }-*/;

    public final native boolean isReadOnly() /*-{
      return this.readOnly;
    }-*/;

    public final native boolean isDisabled() /*-{
      return this.disabled;
    }-*/;

    public final native boolean isMultiple() /*-{
      return this.multiple;
    }-*/;

  }

}
