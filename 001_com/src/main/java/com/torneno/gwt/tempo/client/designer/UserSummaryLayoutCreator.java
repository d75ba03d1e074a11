/*
 * Builds a user summary layout view from a UserSummaryLayout configuration. The view is created in
 * the constructor, so getComponent returns the same instance before and after build0; build0 then
 * fills it in a fixed order: the blurb, the cover photo with its edit link, and finally the edit
 * user card with its contact and avatar links, active state and user details. Edit links and
 * actions are built into components through the inherited store and tagged with debug ids before
 * being handed to the view. Blank or missing values are filtered out here, so the view's field
 * setters are skipped for them.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.uri.UriTemplate;
import com.torneno.core.expr.portable.validation.opaqueid.OpaqueIdAttribute;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.EditUserCard;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.cdt.Scoreboard;
import com.torneno.type.cdt.UserCard;
import com.torneno.type.cdt.UserSummaryLayout;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

/**
 * Builder for user layouts.
 */
public class UserSummaryLayoutCreator extends ComponentCreator<UserSummaryLayoutArchetype, UserSummaryLayout> {
  /**
   * Typed as the archetype interface, so the build steps touch the view only through its setters.
   */
  private final UserSummaryLayoutArchetype userLayout;
  /**
   * Read once from the component model at construction; every build step reads its part from here.
   */
  private final UserSummaryLayout config;

  private static final Logger LOG = Logger.getLogger(UserSummaryLayoutCreator.class.getName());

  public UserSummaryLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<UserSummaryLayoutArchetype, UserSummaryLayout> componentModel) {
    super(store, eventBus, componentModel);
    this.config = componentModel.getConfiguration();
    // The view's DOM is built here rather than in build0, so it exists as soon as the creator
    // does.
    this.userLayout = GWT.create(UserSummaryLayoutArchetypeImpl.class);
  }

  @Override
  public void build0() {
    // addEditUserCard runs last, and its checkNotNull throws when the card is missing, after the
    // blurb and cover have already been written to the view.
    addBlurb();
    setCoverAndEditLink();
    addEditUserCard();
  }

  /**
   * Foreign attribute key on a DynamicLink; its value decides whether an edit link is treated as a
   * placeholder link.
   */
  public static final QName PLACEHOLDER_LINK = new QName("userRecord_placeholderLink");

  private void addBlurb() {
    Component editBlurbAnchor = null;

    String blurb = config.getBlurb();
    // The edit link is optional and null reaches the view unchanged, meaning no edit control; the
    // blurb text is passed even when blank so the view can style the empty case.
    if (config.getEditBlurb() != null) {
      editBlurbAnchor = store.buildComponent(config.getEditBlurb(), config.getClass());
      editBlurbAnchor.asWidget().ensureDebugId("edit-blurb-link");
    }

    userLayout.setBlurbAndEditLink(editBlurbAnchor, blurb);
  }

  private void addActions(List<Object> actions) {
    List<IsWidget> widgets = new ArrayList<IsWidget>();

    // The counter rises only for DynamicLinks, so numbering stays contiguous: for [link, other,
    // link] the ids are user-action1 and user-action2, and the other entry is logged as
    // unsupported.
    int actionNumber = 0;
    for (Object action : actions) {
      if (action instanceof DynamicLink) {
        actionNumber++;
        DynamicLink link = (DynamicLink) action;
        Component builtLink = store.buildComponent(link, EditUserCard.class);
        builtLink.asWidget().ensureDebugId("user-action" + actionNumber);
        widgets.add(builtLink);
      } else {
        LOG.severe("Unsupported action type: " + action.toString());
      }
    }
    // The view is called only when at least one link was built.
    if (!widgets.isEmpty()) {
      userLayout.addActions(widgets);
    }
  }

  /**
   * The cover image and its edit link are handled independently, so an edit link is still added
   * when there is no cover image.
   */
  private void setCoverAndEditLink() {
    DocumentImage document = config.getCover();
    DynamicLink editCover = config.getEditCover();
    setCoverPhoto(document);
    setCoverEditLink(editCover);
  }

  private void setCoverEditLink(DynamicLink editCover) {
    if (editCover != null) {
      Component editAnchor = store.buildComponent(editCover, config.getClass());
      editAnchor.asWidget().ensureDebugId("edit-cover-link");
      boolean isLinkForBlankValue = getPlaceholderLinkAttribute(editCover);
      userLayout.setEditCoverLink(editAnchor, isLinkForBlankValue);
    }
  }

  private boolean getPlaceholderLinkAttribute(DynamicLink editCover) {
    Map<QName, String> foreignAttributes = editCover.getForeignAttributes();
    if (foreignAttributes != null) {
      // Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE" yields true
      // and "yes" yields false; a missing key yields null, which parses to false, as does a null
      // attribute map.
      String placeHolderLinkAttribute = foreignAttributes.get(PLACEHOLDER_LINK);
      return Boolean.parseBoolean(placeHolderLinkAttribute);
    }
    return false;
  }

  private void setCoverPhoto(DocumentImage document) {
    // The image, its document and the document id must all be non-null; otherwise the cover is
    // left untouched and the root gets no debug id.
    if (documentIdNotNull(document)) {
      String opaqueId = document.getForeignAttributes().get(OpaqueIdAttribute.DOCUMENT_IMAGE.attributesKey());

      // The thumbnail template is expanded with the opaque id plus the profile cover size limits,
      // unlike the avatar, which uses the document template with only the id.
      UriTemplate thumbnailTemplate = GWTSystem.get().getUriTemplateProvider().getUriTemplate(
          Constants.UriTemplateKeys.IMAGE_THUMBNAIL.getKey());
      SafeUri uri = UriUtils.fromString(thumbnailTemplate.expand(ImmutableMap.of("opaqueContentId", opaqueId,
          "maxWidth", Constants.CoverPhotoSize.PROFILE.getMaxWidth(),
          "maxHeight", Constants.CoverPhotoSize.PROFILE.getMaxHeight())));

      userLayout.setCoverPhoto(uri);
      userLayout.asWidget().ensureDebugId("user-layout-cover");

    }
  }

  private void addEditUserCard() {
    EditUserCard editUserCard = config.getEditUserCard();
    // The Edit User Card must exist. It's the whole reason for this layout!
    Preconditions.checkNotNull(editUserCard);

    // Both links are optional and skipped when null; the user card itself is required, and
    // addUserInfo checks it.
    DynamicLink editContactInfoLink = editUserCard.getEditContactInfo();
    DynamicLink editAvatarLink = editUserCard.getEditAvatar();
    UserCard userCard = editUserCard.getUserCard();

    setEditContactLink(editUserCard, editContactInfoLink);

    setEditAvatarLink(editUserCard, editAvatarLink);
    // The flag is inverted for the view, so an active user passes false and the view leaves the
    // inactive label untouched.
    setActivatedStatus(userCard.isActive());
    addUserInfo(userCard);
  }

  private void setActivatedStatus(boolean isActive) {
    this.userLayout.setInactive(!isActive);
  }

  private void setEditAvatarLink(EditUserCard editUserCard, DynamicLink editAvatarLink) {
    if (editAvatarLink != null) {
      Component editAnchor = store.buildComponent(editAvatarLink, editUserCard.getClass());
      editAnchor.asWidget().ensureDebugId("edit-avatar-link");
      // The same placeholder attribute rule as for the cover link decides the second argument.
      boolean isLinkForBlankValue = getPlaceholderLinkAttribute(editAvatarLink);
      userLayout.setEditAvatarLink(editAnchor, isLinkForBlankValue);
    }
  }

  private void setEditContactLink(EditUserCard editUserCard, DynamicLink editContactInfoLink) {
    if (editContactInfoLink != null) {
      Component editAnchor = store.buildComponent(editContactInfoLink, editUserCard.getClass());
      editAnchor.asWidget().ensureDebugId("edit-info-link");
      userLayout.setEditProfileLink(editAnchor);
    }
  }

  private void addUserInfo(UserCard userCard) {
    Preconditions.checkNotNull(userCard);

    // Avatar, name and nickname are shown for every user; all later fields are set only for active
    // users.
    setAvatar(userCard.getAvatar());
    setDisplayName(userCard.getUserDisplayName());
    setNickname(userCard.getDisplayName());

    // Don't bother with any of the other info in the bottom panel (title to scoreboards), unless the user is active
    if (userCard.isActive()) {
      setUserTitle(userCard.getTitle());
      setEmail(userCard.getEmail());
      setOfficePhone(userCard.getPhoneOffice());
      setMobilePhone(userCard.getPhoneMobile());
      setAddress1(userCard.getAddress1());
      setAddress2(userCard.getAddress2());
      setAddress3(userCard.getAddress3());
      setCityStateZipCode(userCard.getCity(), userCard.getState(), userCard.getZipCode());
      setCountry(userCard.getCountry());

      List<Scoreboard> scoreboards = userCard.getScoreBoards();
      // A list counts only when non-null and non-empty; a list whose labels are all blank still
      // counts, so the bottom panel is shown even though addScoreBoards adds nothing.
      boolean hasScoreboards = (null != scoreboards && !scoreboards.isEmpty());
      if (hasScoreboards) {
        addScoreBoards(scoreboards);
      }

      List<Object> actions = userCard.getActions();
      boolean hasActions = (null != actions && !actions.isEmpty());
      if (hasActions) {
        addActions(actions);
      }

      // The bottom panel shows when there are scoreboards or actions; for inactive users this call
      // is skipped and the panels keep their template styling.
      userLayout.toggleBottomPanel(hasScoreboards || hasActions);
    }
  }

  private void setAvatar(DocumentImage avatar) {
    if (documentIdNotNull(avatar)) {
      String id = avatar.getForeignAttributes().get(OpaqueIdAttribute.DOCUMENT_IMAGE.attributesKey());

      UriTemplate template = GWTSystem.get().getUriTemplateProvider().getUriTemplate(
          TempoUris.TemplateContexts.DOC_TEMPLATE);

      ImmutableMap<String, Object> urlParams = ImmutableMap.<String, Object>of(
          TempoUris.Key.OPAQUE_CONTENT_ID.toString(), id);

      userLayout.setAvatar(UriUtils.fromString(template.expand(urlParams)));
    }
  }

  private void setDisplayName(String userDisplayName) {
    if (!StringUtils.isBlank(userDisplayName)) {
      userLayout.setUserDisplayName(userDisplayName);
    }
  }

  private void setNickname(String nickname) {
    if (!StringUtils.isBlank(nickname)) {
      userLayout.setNickname(nickname);
    }
  }

  private void setUserTitle(String userTitle) {
    // The literal "None" counts as no title, just like a blank value.
    if (!StringUtils.isBlank(userTitle) && !"None".equals(userTitle)) {
      userLayout.setUserTitle(userTitle);
    }
  }

  private void setEmail(SafeLink email) {
    String uri = null;
    // Every level of the link can be null; the view is called only when the URI value is present
    // and not blank.
    if (email != null && email.getUri() != null) {
      uri = email.getUri().getValue();
      if (!StringUtils.isBlank(uri)) {
        userLayout.setEmail(UriUtils.fromString(uri));
      }
    }
  }

  private void setOfficePhone(String phoneOffice) {
    if (!StringUtils.isBlank(phoneOffice)) {
      userLayout.setOfficePhone(phoneOffice);
    }
  }

  private void setMobilePhone(String phoneMobile) {
    if (!StringUtils.isBlank(phoneMobile)) {
      userLayout.setMobilePhone(phoneMobile);
    }
  }

  private void setAddress1(String address1) {
    if (!StringUtils.isBlank(address1)) {
      userLayout.setAddress1(address1);
    }
  }

  private void setAddress2(String address2) {
    if (!StringUtils.isBlank(address2)) {
      userLayout.setAddress2(address2);
    }
  }

  private void setAddress3(String address3) {
    if (!StringUtils.isBlank(address3)) {
      userLayout.setAddress3(address3);
    }
  }

  private void setCityStateZipCode(String city, String state, String zipCode) {
    // Joins the non-blank parts with ", " after the city and " " before the zip: "Springfield",
    // "IL", "62701" gives "Springfield, IL 62701", state and zip alone give "IL 62701", city and
    // zip give "Springfield 62701".
    String cityStateZip = "";
    boolean hasCity = !StringUtils.isBlank(city);
    boolean hasState = !StringUtils.isBlank(state);
    boolean hasZip = !StringUtils.isBlank(zipCode);

    if (hasCity) {
      cityStateZip += city;
    }
    if (hasState) {
      if (hasCity) {
        cityStateZip += ", ";
      }
      cityStateZip += state;
    }
    if (hasZip) {
      if (hasCity || hasState) {
        cityStateZip += " ";
      }
      cityStateZip += zipCode;
    }

    // Catches the case where all three parts are blank and the string stays empty.
    if (!StringUtils.isBlank(cityStateZip)) {
      userLayout.setCityStateZipCode(cityStateZip);
    }
  }

  private void setCountry(String country) {
    if (!StringUtils.isBlank(country)) {
      userLayout.setCountry(country);
    }
  }

  private void addScoreBoards(List<Scoreboard> scoreboards) {
    for (Scoreboard s : scoreboards) {
      // Entries with a blank label are skipped one by one; the others keep list order.
      if (!StringUtils.isBlank(s.getLabel())) {
        userLayout.addScoreboard(s.getLabel(), s.getScore());
      }
    }
  }

  private boolean documentIdNotNull(DocumentImage document) {
    // Short-circuit order checks each level before reading the next, so any null link in the chain
    // gives false instead of throwing.
    return document != null && document.getDocument() != null && document.getDocument().getId() != null;
  }

  @Override
  public UserSummaryLayoutArchetype getComponent() {
    return userLayout;
  }

}
