/*
 * Converts people entries between three forms: JSON suggestion items, TempoActor models and
 * TypedValue parameter values, with the People interface in between. The nested classes are small
 * immutable holders that share display name, avatar and numeric type through PeopleImpl. Users are
 * keyed by a String id and groups by an int id. parseToPeople and both asPeople overloads build
 * these holders, while asActors, asTypedValue and getSecondaryMetadata read from them, using the
 * type number to decide which cast to make.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.PeopleSuggestFieldValueDetailsLike;
import com.google.common.collect.Lists;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class PeopleParser {
  /**
   * Each item needs a numeric "type" and a string "avatar". The avatar is read before the type is
   * checked, so a missing or non-string avatar fails even for an item that is then skipped. Items
   * whose type matches none of the three branches are dropped, and when multiple is false only the
   * first item is examined.
   */
  public static List<People> parseToPeople(JSONArray values, boolean multiple) {
    // Single mode reserves room for one entry, since at most one is ever added.
    List<People> peopleList = Lists.newArrayListWithExpectedSize(multiple ? values.size() : 1);
    for (int i = 0; i < values.size(); i++) {
      JSONObject item = values.get(i).isObject();
      // The JSON number is a double, so it is truncated to long before being compared with the
      // type codes.
      long type = (long) item.get("type").isNumber().doubleValue();

      SafeUri avatarUrl = UriUtils.fromString(item.get("avatar").isString().stringValue());
      // 4 = user, 5 = group, -1 = everyone
      if (type == 4L) {
        peopleList.add(new UserImpl(
            item.get("id").isString().stringValue(),
            item.get("display").isString().stringValue(),
            avatarUrl, type));
      } else if (type == 5L) {
        // Group ids may arrive as a JSON number, truncated to int, or as a numeric string parsed
        // by Integer.valueOf, which throws NumberFormatException on anything else; for example
        // 12.0 and "12" both give 12.
        int id = item.get("id").isNumber() != null ? (int) item.get("id").isNumber().doubleValue() : Integer.valueOf(item.get("id").isString().stringValue());
        peopleList.add(new GroupImpl(
            id,
            item.get("display").isString().stringValue(),
            avatarUrl,
            type,
            item.get("description").isString().stringValue()));
      } else if (type == -1L) {
        peopleList.add(new EveryoneImpl(
            item.get("display").isString().stringValue(),
            avatarUrl,
            type,
            item.get("description").isString().stringValue()));
      }
      // The break runs after the first item whatever its type, so in single mode an unrecognised
      // first item gives an empty list instead of falling through to the next one.
      if (!multiple) {
        break;
      }
    }
    return peopleList;
  }

  /**
   * Holds the fields shared by every entry; all three are final and set only by the constructor.
   */
  private static abstract class PeopleImpl implements People {
    private final String display;
    private final SafeUri avatarUrl;
    private final long type;

    public PeopleImpl(String display, SafeUri avatarUrl, long type) {
      this.display = display;
      this.avatarUrl = avatarUrl;
      this.type = type;
    }

    @Override
    public String getDisplay() {
      return display;
    }

    @Override
    public SafeUri getAvatarUrl() {
      return avatarUrl;
    }

    @Override
    public long getType() {
      return type;
    }
  }

  /**
   * A user identified by a String id. Equality and hash use only the id, so two entries with the
   * same id but different display names or avatars are equal.
   */
  private static class UserImpl extends PeopleImpl implements User {

    private final String id;

    public UserImpl(String id, String display, SafeUri avatarUrl, long type) {
      super(display, avatarUrl, type);
      this.id = id;
    }

    @Override
    public String getId() {
      return id;
    }

    @Override
    public String getIri() {
      // The IRI is the fixed prefix plus the user id, so user "jdoe" gives
      // "urn:talsatra:tempo:user:jdoe".
      return "urn:talsatra:tempo:user:" + getId();
    }

    /**
     * A null id hashes to 31, any other id to 31 plus the id's hash, which stays consistent with
     * equals.
     */
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((id == null) ? 0 : id.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (!(obj instanceof UserImpl)) {
        return false;
      }
      UserImpl other = (UserImpl) obj;
      if (id == null) {
        if (other.id != null) {
          return false;
        }
      } else if (!id.equals(other.id)) {
        return false;
      }
      return true;
    }

  }

  /**
   * A group identified by an int id. equals and hashCode ignore display, avatar, type and
   * description, so group 7 hashes to 31 + 7 = 38.
   */
  private static class GroupImpl extends PeopleImpl implements Group {

    private final int id;
    private final String description;

    public GroupImpl(int id, String display, SafeUri avatarUrl, long type, String description) {
      super(display, avatarUrl, type);
      this.id = id;
      this.description = description;
    }

    @Override
    public int getId() {
      return id;
    }

    @Override
    public String getDescription() {
      return description;
    }

    @Override
    public String getIri() {
      return "urn:talsatra:tempo:group:" + getId();
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + id;
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (!(obj instanceof GroupImpl)) {
        return false;
      }
      GroupImpl other = (GroupImpl) obj;
      if (id != other.id) {
        return false;
      }
      return true;
    }

  }

  /**
   * The everyone entry reuses the Group interface for its description but has no id or IRI, and
   * both getters throw. asTypedValue calls getId for any non-user entry, so it throws for this
   * one. Equality stays Object identity.
   */
  static class EveryoneImpl extends PeopleImpl implements Group {
    private final String description;

    public EveryoneImpl(String display, SafeUri avatarUrl, long type, String description) {
      super(display, avatarUrl, type);
      this.description = description;
    }

    @Override
    public String getIri() {
      throw new UnsupportedOperationException();
    }

    @Override
    public int getId() {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getDescription() {
      return description;
    }
  }

  /**
   * Every actor becomes a UserImpl typed as USERNAME, so groups never come out of this overload.
   */
  public static List<People> asPeople(List<TempoActor> actors) {
    List<People> peopleList = new ArrayList<People>();
    for (TempoActor actor : actors) {
      String id = actor.getId();
      String displayName = actor.getDisplayName();
      SafeUri uri = actor.getAvatarUri();
      peopleList.add(new UserImpl(id, displayName, uri, TalsatraTypeLong.USERNAME.longValue()));
    }
    return peopleList;
  }

  /**
   * Wraps each entry in a new TempoActor, keeping list order.
   */
  public static List<TempoActor> asActors(List<People> people) {
    List<TempoActor> actorList = new ArrayList<TempoActor>();
    for (People person : people) {
      actorList.add(new TempoActor(person));
    }
    return actorList;
  }

  /**
   * A user yields its String id; anything else is cast to Group and its int id widened to long.
   * With isUserOrGroup the id goes into a LocalObject tagged user or group, under the
   * USER_OR_GROUP instance type. Otherwise the entry's own type number becomes the instance type,
   * so user "jdoe" gives a value holding "jdoe".
   */
  public static TypedValue asTypedValue(People people, boolean isUserOrGroup) {
    Object id = null;
    if (people.getType() == TalsatraTypeLong.USERNAME.longValue()) {
      id = ((User) people).getId();
    } else {
      id = (long) ((Group) people).getId();
    }

    if (isUserOrGroup) {
      LocalObject localObj = null;
      if (people.getType() == TalsatraTypeLong.USERNAME.longValue()) {
        localObj = new LocalObject(ObjectTypeMapping.TYPE_USER, (String) id);
      }
      else {
        localObj = new LocalObject(ObjectTypeMapping.TYPE_GROUP, (Long) id);
      }
      return new TypedValue(TalsatraTypeLong.USER_OR_GROUP, localObj);
    }
    return new TypedValue(Long.valueOf(people.getType()), id);
  }

  /**
   * Reverses asTypedValue: the id comes from the typed value, while display name, avatar and
   * description come from valueDetails. A USER_OR_GROUP value is unwrapped from its LocalObject.
   * Any other instance type that is not USERNAME is read as a group whose Long value is narrowed
   * to int.
   */
  public static People asPeople(TypedValue tv, PeopleSuggestFieldValueDetailsLike valueDetails) {
    if (tv.getInstanceType() == TalsatraTypeLong.USER_OR_GROUP) {
      LocalObject localObj = (LocalObject) tv.getValue();
      if (localObj.getType() == ObjectTypeMapping.TYPE_USER) {
        return new PeopleParser.UserImpl(
            localObj.getStringId(),
            valueDetails.getDisplayName(),
            UriUtils.fromString(valueDetails.getAvatarUrl()),
            TalsatraTypeLong.USERNAME);
      } else {
        return new PeopleParser.GroupImpl(
            localObj.getId().intValue(),
            valueDetails.getDisplayName(),
            UriUtils.fromString(valueDetails.getAvatarUrl()),
            TalsatraTypeLong.GROUP,
            valueDetails.getDescription());
      }
    }

    if (tv.getInstanceType() == TalsatraTypeLong.USERNAME) {
      return new PeopleParser.UserImpl(
          (String) tv.getValue(),
          valueDetails.getDisplayName(),
          UriUtils.fromString(valueDetails.getAvatarUrl()),
          TalsatraTypeLong.USERNAME);
    } else {
      return new PeopleParser.GroupImpl(
          ((Long) tv.getValue()).intValue(),
          valueDetails.getDisplayName(),
          UriUtils.fromString(valueDetails.getAvatarUrl()),
          TalsatraTypeLong.GROUP,
          valueDetails.getDescription());
    }
  }

  /**
   * Returns the id for users and the description for everything else, including the everyone
   * entry, since it implements Group.
   */
  public static String getSecondaryMetadata(People item) {
    String secondaryMetadata;
    if (item.getType() == TalsatraTypeLong.USERNAME.longValue()) {
      User user = (User) item;
      secondaryMetadata = user.getId();
    } else {
      Group group = (Group) item;
      secondaryMetadata = group.getDescription();
    }
    return secondaryMetadata;
  }
}
