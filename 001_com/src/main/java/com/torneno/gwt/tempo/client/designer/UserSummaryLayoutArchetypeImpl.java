/*
 * A GWT view that renders a user profile summary from a UiBinder template: cover photo, avatar,
 * name and nickname, inactive marker, title, contact and address lines, scoreboards, action
 * buttons and edit links. The constructor binds the template, which fills every @UiField, and each
 * setter then writes its value into its element and removes the hidden style class, so only fields
 * that were given a value appear. The email and phone lines share the contact container, and the
 * address lines share the location container, so whichever child setter runs first reveals the
 * shared icon. Text setters overwrite on a repeat call, while addScoreboard and addActions append
 * on every call.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.ButtonWidgetArchetypeImplStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.shared.ProfileStyle;
import com.talsatra.css.shared.SharedResources;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.dom.client.ParagraphElement;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Implementation of user summary layout.
 */
@SailSelectionCompatible(documentation = "This component is not exposed to designers")
public class UserSummaryLayoutArchetypeImpl implements UserSummaryLayoutArchetype {

  /**
   * Debug IDs for the user fields.
   */
  public static final String USER_OFFICE_PHONE_ID = "user-office-phone";
  public static final String USER_MOBILE_PHONE_ID = "user-mobile-phone";
  public static final String USER_FIRST_LAST_NAME_ID = "user-first-last-name";
  public static final String USER_EMAIL_ID = "user-email";

  interface UserSummaryBinder extends UiBinder<HTMLPanel, UserSummaryLayoutArchetypeImpl> {}
  private static final UserSummaryBinder UI_BINDER = GWT.create(UserSummaryBinder.class);
  /**
   * Both are generated at compile time; the field template escapes its argument, which is why the
   * setters below can pass user values to setInnerHTML.
   */
  private static final UserSummaryLayoutTemplates TEMPLATES = GWT.create(UserSummaryLayoutTemplates.class);
  private static final UserSummaryLayoutMessages TEXT = GWT.create(UserSummaryLayoutMessages.class);

  /**
   * Set once in the constructor and returned unchanged by asWidget.
   */
  private HTMLPanel root;

  /**
   * Source of the flat class that addActions adds to every action button.
   */
  ButtonWidgetArchetypeImplStyle buttonStyle = SailResources.SAIL_USER_CSS.buttonWidgetArchetype();

  /**
   * With provided = true UiBinder reuses this instance instead of creating its own, so the
   * template and the Java code use the same hidden, no_bottom and blurb class names; field
   * initializers run before the constructor body, so it is ready when binding starts.
   */
  @UiField(provided = true) final ProfileStyle profileStyle = SharedResources.SHARED_CSS.profile();

  //Begin displaying widgets
  @UiField HTMLPanel topPanel;
  @UiField FlowPanel bottomPanel;
  @UiField SimplePanel coverEdit;
  @UiField SimplePanel photoEdit;
  @UiField SimplePanel profileEdit;
  @UiField FlowPanel userData;
  @UiField ImageElement avatar;
  @UiField SimplePanel blurb;
  @UiField DivElement name;
  @UiField SpanElement displayName;
  @UiField SpanElement nickname;
  @UiField ParagraphElement inactiveLabel;
  @UiField DivElement title;
  @UiField ParagraphElement titleName;
  @UiField DivElement contact;
  @UiField ParagraphElement email;
  @UiField Anchor emailAddress;
  @UiField ParagraphElement officePhone;
  @UiField SpanElement officePhoneNumber;
  @UiField SpanElement officePhoneLabel;
  @UiField ParagraphElement mobilePhone;
  @UiField SpanElement mobilePhoneNumber;
  @UiField SpanElement mobilePhoneLabel;
  @UiField DivElement location;
  @UiField ParagraphElement address1;
  @UiField ParagraphElement address2;
  @UiField ParagraphElement address3;
  @UiField ParagraphElement cityStateZip;
  @UiField ParagraphElement country;
  @UiField FlowPanel scoreboards;
  @UiField FlowPanel buttons;
  //End displaying widgets

  public UserSummaryLayoutArchetypeImpl() {
    // Must run first: until createAndBindUi returns every @UiField is null and the next two lines
    // would throw.
    this.root = UI_BINDER.createAndBindUi(this);
    // The blurb gets a GWT debug id, which is emitted only when debug ids are enabled, while the
    // avatar gets a plain DOM id that is always set.
    blurb.ensureDebugId("blurb-text");
    avatar.setId("avatar");
  }

  @Override
  public Widget asWidget() {
    return this.root;
  }

  @Override
  public void setCoverPhoto(SafeUri uri) {
    // The URI string goes into an unquoted CSS url(...) as the top panel's background image rather
    // than into an img element.
    this.topPanel.getElement().getStyle().setBackgroundImage("url(" + uri.asString() + ")");
  }

  @Override
  public void setAvatar(SafeUri uri) {
    this.avatar.setSrc(uri.asString());
  }

  @Override
  public void setUserDisplayName(String userDisplayName) {
    // The name is escaped by the field template before setInnerHTML, so a value like "<b>Ann</b>"
    // shows its angle brackets as text instead of bold.
    String templateString = TEMPLATES.field(userDisplayName).asString();
    UIObject.ensureDebugId(displayName, USER_FIRST_LAST_NAME_ID);
    displayName.setInnerHTML(templateString);
  }

  @Override
  public void setNickname(String nickname) {
    // The nickname template wraps the escaped value in parentheses, so "Ann" is shown as "(Ann)";
    // removing the hidden class makes the span appear.
    String templateString = TEMPLATES.nickname(nickname).asString();
    this.nickname.setInnerHTML(templateString);
    this.nickname.removeClassName(profileStyle.hidden());
  }

  @Override
  public void setInactive(boolean isInactive) {
    // Only the true case does anything: false leaves the label as the template defines it, and
    // true followed by false does not hide it again. This label uses the tempo stylesheet's hidden
    // class, not profileStyle's.
    if (isInactive) {
      UIObject.ensureDebugId(inactiveLabel, "inactive");
      inactiveLabel.setInnerText(TEXT.inactive());
      inactiveLabel.removeClassName(TempoResources.TEMPO_CSS.tempo().hidden());
    }
  }

  @Override
  public void setUserTitle(String userTitle) {
    String templateString = TEMPLATES.field(userTitle).asString();
    this.titleName.setInnerHTML(templateString);
    this.titleName.removeClassName(profileStyle.hidden());//show the text
  }

  @Override
  public void setEmail(SafeUri emailUri) {
    String emailString = emailUri.asString();
    String templateString = TEMPLATES.email(emailString).asString();
    UIObject.ensureDebugId(emailAddress.getElement(), USER_EMAIL_ID);
    emailAddress.setHref(templateString);
    emailAddress.setText(emailString);
    this.email.removeClassName(profileStyle.hidden());//show the text
    // Removing a class that is already gone changes nothing, so the email and phone setters can
    // each reveal the shared contact icon in any order.
    this.contact.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void setOfficePhone(String officeNumber) {
    String templateString = TEMPLATES.field(officeNumber).asString();
    // Here the debug id goes on the whole paragraph, not on the number span, whereas the email id
    // sits on the anchor itself.
    UIObject.ensureDebugId(officePhone, USER_OFFICE_PHONE_ID);
    this.officePhoneNumber.setInnerHTML(templateString);
    // The label comes from the localized messages, so it reads "(Office)" unless a translation
    // supplies other text.
    this.officePhoneLabel.setInnerText(TEXT.office());
    this.officePhone.removeClassName(profileStyle.hidden());//show the text
    this.contact.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void setMobilePhone(String mobileNumber) {
    String templateString = TEMPLATES.field(mobileNumber).asString();
    UIObject.ensureDebugId(mobilePhone, USER_MOBILE_PHONE_ID);
    this.mobilePhoneNumber.setInnerHTML(templateString);
    this.mobilePhoneLabel.setInnerText(TEXT.mobile());
    this.mobilePhone.removeClassName(profileStyle.hidden());//show the text
    this.contact.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void setAddress1(String address1) {
    String templateString = TEMPLATES.field(address1).asString();
    this.address1.setInnerHTML(templateString);
    this.address1.removeClassName(profileStyle.hidden());//show the text
    // All four address setters and setCountry reveal this same location container, so any one
    // address value is enough to show the icon.
    this.location.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void setAddress2(String address2) {
    String templateString = TEMPLATES.field(address2).asString();
    this.address2.setInnerHTML(templateString);
    this.address2.removeClassName(profileStyle.hidden());//show the text
    this.location.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void setAddress3(String address3) {
    String templateString = TEMPLATES.field(address3).asString();
    this.address3.setInnerHTML(templateString);
    this.address3.removeClassName(profileStyle.hidden());//show the text
    this.location.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void setCityStateZipCode(String cityStateZipCode) {
    String templateString = TEMPLATES.field(cityStateZipCode).asString();
    this.cityStateZip.setInnerHTML(templateString);
    this.cityStateZip.removeClassName(profileStyle.hidden());//show the text
    this.location.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void setCountry(String country) {
    String templateString = TEMPLATES.field(country).asString();
    this.country.setInnerHTML(templateString);
    this.country.removeClassName(profileStyle.hidden());//show the text
    this.location.removeClassName(profileStyle.hidden());//show the icon
  }

  @Override
  public void addScoreboard(String label, int score) {
    // Each call appends a new scoreboard widget and nothing removes earlier ones, so calling twice
    // with the same label shows it twice.
    UserScoreboard userScoreboard = new UserScoreboard(label, score);
    this.scoreboards.add(userScoreboard);
  }

  @Override
  public void toggleBottomPanel(boolean show) {
    // Both panels always get the same treatment: true removes no_bottom and false adds it, and
    // repeating a call adds or removes nothing further.
    if (show) {
      this.topPanel.removeStyleName(profileStyle.no_bottom());
      this.bottomPanel.removeStyleName(profileStyle.no_bottom());
    } else {
      this.topPanel.addStyleName(profileStyle.no_bottom());
      this.bottomPanel.addStyleName(profileStyle.no_bottom());
    }
  }

  @Override
  public void addActions(List<IsWidget> buttonWidgets) {
    // Each widget is given the flat button class and appended in list order; an empty list changes
    // nothing.
    for (IsWidget buttonWidget : buttonWidgets) {
      Widget button = buttonWidget.asWidget();
      button.addStyleName(buttonStyle.flat());
      this.buttons.add(button);
    }
  }

  @Override
  public void setEditProfileLink(Component element) {
    // A SimplePanel holds a single child and throws IllegalStateException on a second add, so each
    // edit-link setter that adds to one of these panels may be called only once.
    this.profileEdit.add(element);
  }

  @Override
  public void setEditCoverLink(Component editCoverLink, boolean isForPlaceholderImage) {
    if (isForPlaceholderImage) {
      setWidgetVisible(editCoverLink);
    }
    this.coverEdit.add(editCoverLink);
  }

  @Override
  public void setBlurbAndEditLink(Component dynamicLink, String blurbText) {
    // Both flags are computed up front because the blank case decides the blurb's own styling and
    // also whether the edit wrapper gets the add_blurb class.
    boolean textIsBlank = StringUtils.isBlank(blurbText);
    boolean blurbHasEditLink = (dynamicLink != null);
    // With blank text the blurb's background becomes transparent and its CSS filters are cleared,
    // so no styled box remains; otherwise the text goes into a new span through setInnerText,
    // which inserts it as text rather than markup.
    if (textIsBlank) {
      blurb.getElement().getStyle().setBackgroundColor("transparent");
      clearFilter(blurb.getElement());
    } else {
      Element blurbElement = blurb.getElement();
      SpanElement span = Document.get().createSpanElement();
      span.setInnerText(blurbText);
      blurbElement.appendChild(span);
    }
    // A null link adds no edit control; a given link is wrapped in its own panel, which also gets
    // add_blurb when the text is blank, so the add and edit cases carry different classes.
    if (blurbHasEditLink) {
      SimplePanel blurbEdit = new SimplePanel();
      if (textIsBlank) {
        blurbEdit.addStyleName(profileStyle.add_blurb());
      }
      blurbEdit.addStyleName(profileStyle.edit_blurb());
      blurbEdit.addStyleName(profileStyle.profile_inline_edit());
      blurbEdit.add(dynamicLink);
      this.blurb.add(blurbEdit);
    }
  }

  /**
   * JSNI sets both the standard filter property and the WebKit-prefixed one, covering browsers
   * that read only the prefixed property.
   */
  private native void clearFilter(Element element) /*-{
    element.style.filter = 'none';
    element.style.webkitFilter = 'none';
  }-*/;

  @Override
  public void setEditAvatarLink(Component editAnchor, boolean isForPlaceholderImage) {
    if (isForPlaceholderImage) {
      setWidgetVisible(editAnchor);
    }
    this.photoEdit.add(editAnchor);
  }

  private void setWidgetVisible(IsWidget isWidget) {
    // Currently a no-op.
  }
}
