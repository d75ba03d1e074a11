/*
 * Shows a user profile card: cover image, avatar, name with nickname, title, email, phones and a
 * follow button. It is meant to be reused. reset() hides every optional section,
 * setUserAboutInformation() then shows only the sections that have non-blank data, and
 * setFollowInformation() styles and shows the follow button. A click on the follow button is fired
 * again as this component's own ClickEvent, which reaches listeners added through addClickHandler.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.sail.ButtonWidgetArchetypeImplStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.shared.SharedResources;
import com.talsatra.css.shared.UserCardStyle;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.common.types.FollowInformation;
import com.torneno.common.types.UserAboutInformation;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.ParagraphElement;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

@Singleton
public class UserProfileComponent extends HoveredComposite implements Recyclable, HasClickHandlers {

  interface UserProfileComponentUiBinder extends UiBinder<Widget, UserProfileComponent> {}

  public static final String NAME_ID = "user-display-name";

  private static UserProfileComponentUiBinder uiBinder = GWT.create(UserProfileComponentUiBinder.class);
  private static HtmlTemplates htmlTemplates = GWT.create(HtmlTemplates.class);
  private static final NewsHoverPanelText TEXT = GWT.create(NewsHoverPanelText.class);

  public static String getClearImage() {
    // Builds a CSS url() value that points to the clear image under the application's root
    // context.
    return "url(" + GWTSystem.get().getRootContext() + "/tempo/clear.cache.gif)";
  }

  @UiField(provided = true)
  UserCardStyle style = SharedResources.SHARED_CSS.userCard();
  @UiField(provided = true)
  ButtonWidgetArchetypeImplStyle buttonStyle = SailResources.SAIL_USER_CSS.buttonWidgetArchetype();

  @UiField
  HTMLPanel top;
  @UiField
  Avatar avatar;
  @UiField
  HTMLPanel name;
  @UiField
  ParagraphElement titleContainer;
  @UiField
  SpanElement title;
  @UiField
  Anchor email;

  @UiField
  ParagraphElement officePhoneContainer;
  @UiField
  ParagraphElement mobilePhoneContainer;

  @UiField
  SpanElement officePhone;
  @UiField
  SpanElement mobilePhone;
  @UiField
  Button followButton;

  private boolean initialized;

  public UserProfileComponent() {
    init();
  }

  @Override
  public void init() {
    // The constructor already calls init(), and the Recyclable contract may call it again. The
    // guard stops the UI from being bound and initWidget from being called a second time.
    if (initialized) {
      return;
    }
    initWidget(uiBinder.createAndBindUi(this));
    avatar.setSize(Avatar.Size.BIG);
    avatar.switchToRoundedAvatar();
    initialized = true;
  }

  @UiHandler("followButton")
  void onClick(ClickEvent e) {
    fireEvent(e);
  }

  @Override
  public void reset() {
    // The cover and name are not hidden here because setUserAboutInformation always overwrites
    // them. Without this reset, a reused card would keep showing the previous user's title, phones
    // or email whenever the new user's values are blank.
    avatar.setVisible(false);
    titleContainer.addClassName(style.hidden());
    email.setVisible(false);
    officePhoneContainer.addClassName(style.hidden());
    mobilePhoneContainer.addClassName(style.hidden());
    followButton.setVisible(false);
  }

  public void setUserAboutInformation(UserAboutInformation userProfile) {
    // Null names are skipped and trim removes leftover spaces. For example, first name "" and last
    // name "Li" join to " Li", which becomes "Li".
    String fullname = Joiner.on(' ').skipNulls().join(userProfile.getFirstName(), userProfile.getLastName()).toString().trim();

    setCover(userProfile.getOpaqueCoverId());
    setAvatar(userProfile.getAvatarLink(), fullname);
    setName(fullname, userProfile.getNickname());
    setUserTitle(userProfile.getTitle());
    setEmail(userProfile.getEmail());
    // getPhone() must not return null, because its office and mobile values are read without a
    // check.
    setOfficePhone(userProfile.getPhone().getOffice());
    setMobilePhone(userProfile.getPhone().getMobile());
  }

  public void setFollowInformation(FollowInformation followInformation, boolean isUserVisible, boolean isUserActive) {
    // An inactive user never gets the button. An active user who is not visible still gets it
    // while being followed, so they can be unfollowed. For example, active, not visible and not
    // following leaves the button hidden.
    boolean showButton = isUserActive && (isUserVisible || followInformation.isFollowing());
    if (followInformation.isFollowing()) {
      followButton.setText(TEXT.unfollow());
      // The opposite style is removed before the new one is added, so the classes do not pile up
      // when the card switches between users.
      followButton.removeStyleName(buttonStyle.primary());
      followButton.removeStyleName(buttonStyle.primary_button_default());
      followButton.addStyleName(buttonStyle.normal());
      followButton.addStyleName(buttonStyle.normal_button_default());
    } else {
      followButton.setText(TEXT.follow());
      followButton.removeStyleName(buttonStyle.normal());
      followButton.removeStyleName(buttonStyle.normal_button_default());
      followButton.addStyleName(buttonStyle.primary());
      followButton.addStyleName(buttonStyle.primary_button_default());
    }
    followButton.setVisible(showButton);
  }

  public void setCover(String opaqueCoverId) {
    UriTemplateProvider uriTemplateProvider = GWTSystem.get().getUriTemplateProvider();
    UriTemplate thumbnailTemplate = uriTemplateProvider.getUriTemplate(Constants.UriTemplateKeys.LINK_THUMBNAIL.getKey());
    if (thumbnailTemplate == null) {
      // Falls back to the image thumbnail template when no link thumbnail template is registered.
      // If neither exists, expand() throws a NullPointerException.
      thumbnailTemplate = uriTemplateProvider.getUriTemplate(Constants.UriTemplateKeys.IMAGE_THUMBNAIL.getKey());
    }

    // opaqueCoverId must not be null, because ImmutableMap.of rejects null values. The template is
    // filled with the card's maximum width and height.
    String backgroundSrc = thumbnailTemplate.expand(ImmutableMap.<String, Object> of("opaqueContentId", opaqueCoverId, "maxWidth",
        Constants.CoverPhotoSize.CARD.getMaxWidth(), "maxHeight", Constants.CoverPhotoSize.CARD.getMaxHeight()));

    top.getElement().getStyle().setBackgroundImage("url(\"" + backgroundSrc + "\")");
    top.getElement().removeAttribute("height");
    top.getElement().removeAttribute("width");
    top.setVisible(true);
  }

  public void setAvatar(String avatarLink, String displayName) {
    avatar.setSrc(avatarLink);
    avatar.setAlt(TEXT.avatarAlt(displayName));
    avatar.setVisible(true);
  }

  private void setName(String fullname, String nickname) {
    // A new paragraph is built on every call and replaces whatever the name panel held before.
    ParagraphElement fullnameElement = ParagraphElement.as(DOM.createElement("p"));
    fullnameElement.addClassName(style.fullname());
    Widget.ensureDebugId(fullnameElement, NAME_ID);

    name.getElement().removeAllChildren();
    name.getElement().appendChild(fullnameElement);
    fullnameElement.removeAllChildren();

    if (!Strings.isNullOrEmpty(nickname)) {
      SpanElement nicknameElement = SpanElement.as(DOM.createElement("span"));
      nicknameElement.addClassName(style.nickname());
      // the template output is already escaped
      nicknameElement.setInnerHTML(htmlTemplates.nickname(nickname).asString());
      fullnameElement.appendChild(nicknameElement);
    }
    // The nickname span was appended first, and this line puts the escaped full name in front of
    // it. For example, "Ana Li" with nickname "ali" gives "Ana Li" followed by a span holding
    // "(ali)".
    fullnameElement.setInnerHTML(SafeHtmlUtils.htmlEscape(fullname) + fullnameElement.getInnerHTML());
  }

  private void setUserTitle(String title) {
    // Blank values leave the hidden class that reset() added, so the section stays hidden.
    if (!StringUtils.isBlank(title)) {
      this.title.setInnerText(title);
      titleContainer.removeClassName(style.hidden());
    }
  }

  private void setOfficePhone(String officePhone) {
    if (!StringUtils.isBlank(officePhone)) {
      this.officePhone.setInnerText(officePhone);
      officePhoneContainer.removeClassName(style.hidden());
    }
  }

  private void setEmail(String email) {
    if (!StringUtils.isBlank(email)) {
      this.email.setText(email);
      // The link opens a mailto: address, and its text shows the plain address.
      this.email.setHref("mailto:" + email);
      this.email.setVisible(true);
    }
  }

  private void setMobilePhone(String mobilePhone) {
    if (!StringUtils.isBlank(mobilePhone)) {
      this.mobilePhone.setInnerText(mobilePhone);
      mobilePhoneContainer.removeClassName(style.hidden());
    }
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return addHandler(handler, ClickEvent.getType());
  }

  @Override
  public boolean shouldHide() {
    // Always returns true, so the hover logic can hide this card at any time.
    return true;
  }

  @Override
  public void registerHideHandler(HideHandler hideHandler) {
    // nothing to register
  }

  public interface HtmlTemplates extends SafeHtmlTemplates {
    /**
     * SafeHtmlTemplates escapes the argument, then wraps it in parentheses.
     */
    @Template("({0})")
    SafeHtml nickname(String nickname);
  }
}
