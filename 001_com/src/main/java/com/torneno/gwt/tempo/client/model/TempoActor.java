/*
 * Describes a user or group recipient: display name, avatar, IRI, username id and user links. An
 * actor can be built from an Atom link, from an IRI plus a name, or from a People object, and
 * EVERYONE and ME are fixed instances. For an Atom link, the rel decides between group and user. A
 * group takes its href as the IRI plus the default group avatar. A user reads extension children
 * for its record link, avatar and about page, and derives its IRI and id from the about-page link.
 * All fields are final, so an actor never changes after construction.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.type.TalsatraTypeLong;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.Arrays;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * General actor model class.
 */
public class TempoActor {
  private static final String EXTENSION_ATTRIBUTE_NAME = "name";
  /**
   * Built from the root context once, at class initialization.
   */
  public static final SafeUri DEFAULT_GROUP_AVATAR = UriUtils.fromString(GWTSystem.get().getRootContext() + "/personalization/img/nophotogroup.gif");

  private final String displayName;
  private final SafeUri userStatsLink;
  private final SafeUri userRecordApiLink;
  private final String id; //username
  private final String iri;
  private final boolean isMe;
  private final SafeUri avatarUri;
  private final boolean isGroup;

  /**
   * Static fields initialize in textual order, so TEXT and DEFAULT_GROUP_AVATAR must stay above
   * EVERYONE and ME, whose constructor reads both.
   */
  static final Text TEXT = GWT.create(Text.class);

  /**
   * Maps an actor to its display name, for use with Guava collection transforms.
   */
  public final static Function<TempoActor, String> toDisplayName = new Function<TempoActor, String>() {
    @Override
    public String apply(@Nullable final TempoActor actor) {
      return actor.getDisplayName();
    }
  };

  /**
   * A link whose rel is one of these is treated as a group.
   */
  private static final Constants.LinkRel[] GROUP_RELS = {Constants.LinkRel.RECIPIENT_GROUP, Constants.LinkRel.GROUP, Constants.LinkRel.PARTICIPANT_GROUP};

  public static final TempoActor EVERYONE = new TempoActor(true);
  public static final TempoActor ME = new TempoActor(false);

  /**
   * True builds Everyone, a group with the default avatar; false builds Me, with isMe set and no
   * avatar. Both get an empty IRI and id and null links.
   */
  private TempoActor(final boolean isEveryone) {
    iri = ""; //Not used by me and everyone
    isGroup = isEveryone; //everyone is sorta kinda kind of like a group
    displayName = isEveryone ? TEXT.everyone() : TEXT.me();
    isMe = !isEveryone;
    avatarUri = isEveryone ? DEFAULT_GROUP_AVATAR : null;
    userStatsLink = null; //not used
    userRecordApiLink = null; //not used
    id = ""; //not used
  }

  public TempoActor(final AtomLinkJSO link) {
    // The rel goes through its string form into the enum so it can be compared against GROUP_RELS.
    final Constants.LinkRel rel = Constants.LinkRel.fromString(link.getRel().toString());
    isGroup = Arrays.asList(GROUP_RELS).contains(rel);
    displayName = link.getTitle();
    if (isGroup) {
      isMe = false;
      avatarUri = DEFAULT_GROUP_AVATAR;
      userStatsLink = null;
      userRecordApiLink = null;

      iri = link.getHref();
      final Map<String, Object> userNameMap = TempoUris.Templates.USER_IRI.match(iri);
      // The username is pulled out of the href by matching it against the user IRI template.
      id = (String) userNameMap.get(TempoUris.Key.USERNAME.getKey());
    }
    else {
      final String userRecordLinkString = link.getLinkExtensionChild("x-user-record", 0);
      userRecordApiLink = userRecordLinkString == null ? null : UriUtils.fromString(userRecordLinkString);

      // Marks the current user when the link carries a name attribute under the ME_ABOUT
      // extension.
      isMe = link.getLinkExtensionAttributeByName(Constants.LinkRel.ME_ABOUT.toString(), EXTENSION_ATTRIBUTE_NAME) != null;

      final String avatarString = link.getLinkExtensionChild("x-single-density-image", 0);
      avatarUri = avatarString != null ? UriUtils.fromString(avatarString) : null;

      final String rawStatsLink = link.getLinkExtensionChild("x-user-about", 0);
      userStatsLink = rawStatsLink == null ? null : UriUtils.fromString(rawStatsLink);

      // IRI and id come only from the about-page link; without one, both stay null.
      if (userStatsLink != null) {
        final Map<String, Object> userNameMap = TempoUris.Templates.USER_ABOUT_PAGE.match(rawStatsLink);
        userNameMap.put(TempoUris.Key.IRI_TYPE.getKey(), "user"); //DANGER: link parse will fail if it doesnt' recognize the type
        // The matched about-page values, with the type set to user, are re-expanded into a user
        // IRI; for example, username jdoe yields the user IRI for jdoe.
        iri = TempoUris.Templates.USER_IRI.expand(userNameMap);
        id = (String) userNameMap.get(TempoUris.Key.USERNAME.getKey());
      }
      else {
        iri = null;
        id = null;
      }
    }
  }

  @Deprecated
  public TempoActor(final String iri, final String displayName) {
    this.iri = iri;
    final Map<String, Object> map = TempoUris.Templates.USER_IRI.match(iri);
    // Group status comes from the IRI's type segment; any value other than "group" gives a user.
    isGroup = map.get(TempoUris.Key.IRI_TYPE.getKey()).toString().equals("group");
    this.displayName = displayName;
    isMe = false;
    avatarUri = isGroup ? DEFAULT_GROUP_AVATAR : null;
    // For users, the about-page link is expanded from the same values matched out of the IRI.
    userStatsLink = isGroup ? null : UriUtils.fromString(TempoUris.Templates.USER_ABOUT_PAGE.expand(map));
    userRecordApiLink = null; //shouldn't use this anymore
    id = (String) map.get(TempoUris.Key.USERNAME.getKey());
  }

  @Deprecated
  public TempoActor(final People people) {
    iri = people.getIri();
    final Map<String, Object> map = TempoUris.Templates.USER_IRI.match(iri);
    // Treated as a group when the type is not a username or the avatar equals the default group
    // avatar.
    isGroup = people.getType() != TalsatraTypeLong.USERNAME.longValue() || people.getAvatarUrl().equals(DEFAULT_GROUP_AVATAR);
    displayName = people.getDisplay();
    isMe = false;
    avatarUri = people.getAvatarUrl();
    userStatsLink = isGroup ? null : UriUtils.fromString(TempoUris.Templates.USER_ABOUT_PAGE.expand(map));
    userRecordApiLink = null; //shouldn't use this anymore
    id = (String) map.get(TempoUris.Key.USERNAME.getKey());
  }

  public String getDisplayName() {
    return displayName;
  }

  public SafeUri getUserStatsLink() {
    return userStatsLink;
  }

  public SafeUri getUserRecordLink() {
    return userRecordApiLink;
  }

  public SafeUri getAvatarUri() {
    return avatarUri;
  }

  public String getIri() {
    return iri;
  }

  public boolean isMe() {
    return isMe;
  }

  public boolean isGroup() {
    return isGroup;
  }

  public String getId() {
    return id;
  }

  @VisibleForTesting
  public interface Text extends Messages {
    @LocalizableResource.Meaning(value = "Refers to the group of recipients with the name \"Everyone\"")
    String everyone();
    @LocalizableResource.Meaning(value = "Refers to the recipient user representing the currently logged in user: \"me\"")
    String me();
  }
}
