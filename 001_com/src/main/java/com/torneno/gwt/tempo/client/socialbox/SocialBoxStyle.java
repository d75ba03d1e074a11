/*
 * Gives static access to the social box stylesheet, images and localized text. The resource bundle
 * is created lazily on first use, and its CSS is injected at that time. Because css() goes through
 * resources(), any class name it returns belongs to a stylesheet that is already injected. The
 * text bundle is created once when the class loads.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.resources.client.ImageResource.ImageOptions;

/**
 * Provides access to the styles and resources for social box.
 *
 */
public class SocialBoxStyle {

  /**
   * SocialBoxSuggestionDisplay adds this class to its popup panel, and SocialBoxMarkerClass
   * returns it.
   */
  public static final String SOCIAL_BOX_MARKER_CLASS = "social_box_container";

  public static class SocialBoxMarkerClass {
    public String markerClass() {
      return SOCIAL_BOX_MARKER_CLASS;
    }
  }

  /**
   * GWT requires each method here to match a class selector in SocialBoxStyle.css, and the method
   * returns the class name to use at runtime.
   */
  static interface Css extends CssResource {
    String browsegroups();

    String buttonContainer();

    String delete_icon();

    String emptyText();

    String focusPanel();

    String focusTabWrap();

    String focusWrap();

    String focused();

    String has_attachments();

    String link_item();

    String longText();

    String messageContainer();

    String metadata();

    String modetoggle();

    String msgPrivate();

    String msgPublic();

    String msgTab();

    String noFocusOutline();

    String icon();

    String kudosTab();

    String outerInstructions();

    String placeholder();

    String post_mention();

    String post_mention_content();

    String post_mention_browse_button();

    String post_participant_tags();

    String post_record_tags();

    String postIcon();

    String postTab();

    String readonly();

    String social_box_attachments();

    String social_box_container();

    String social_box_file_attachments_container();

    String social_box_inset();

    String social_box_subject();

    String social_box_recipients();

    String social_box_recipients_container();

    String social_container();

    String social_controls_attachments();

    String social_controls_attachments_post();

    String social_controls();

    String scrollPanel();

    String secondary();

    String suggestInput();

    String tabSizing();

    String targetsLabel();

    String targetsLink();

    String targetsLinkContainer();

    String targetsLinkPanel();

    String taskTab();

    String textareaContainer();

    /**
     * Added and removed by SocialBoxFileUploadView to mark the pending details line.
     */
    String waiting();

    String post_picker_input();

    String gwtTabLayoutPanel();
  }

  /**
   * Images marked flipRtl are mirrored in right-to-left locales.
   */
  public interface Resources extends ClientBundle {

    @Source("com/torneno/gwt/tempo/client/socialbox/SocialBoxStyle.css")
    Css css();

    @Source("com/torneno/gwt/tempo/client/socialbox/msg_task_toggle_kudos.png")
    @ImageOptions(flipRtl = true)
    ImageResource kudosIcon();

    @Source("com/torneno/gwt/tempo/client/socialbox/kudos.png")
    @ImageOptions(flipRtl = true)
    ImageResource kudosIconTrim();

    @Source("com/torneno/gwt/tempo/client/socialbox/msg_task_toggle_private.png")
    @ImageOptions(flipRtl = true)
    ImageResource msgIcon();

    @Source("com/torneno/gwt/tempo/client/socialbox/picker_browse_groups.png")
    @ImageOptions(flipRtl = true)
    ImageResource pickerBrowseGroups();

    @Source("com/torneno/gwt/tempo/client/socialbox/msg_task_toggle_msg.png")
    @ImageOptions(flipRtl = true)
    ImageResource postIcon();

    @Source("com/torneno/gwt/tempo/client/socialbox/post_message_box_bg.png")
    @ImageOptions(flipRtl = true)
    ImageResource socialMain();

    @Source("com/torneno/gwt/tempo/client/socialbox/msg_task_toggle_task.png")
    @ImageOptions(flipRtl = true)
    ImageResource taskIcon();

    @Source("com/torneno/gwt/tempo/client/socialbox/msg_security_public.png")
    @ImageOptions(flipRtl = true)
    ImageResource toggleOpen();

    @Source("com/torneno/gwt/tempo/client/socialbox/msg_security_private.png")
    @ImageOptions(flipRtl = true)
    ImageResource togglePrivate();

    /**
     * Some images come from outside this package.
     */
    @Source("com/torneno/gwt/tempo/client/component/send_msg_action_mention.png")
    @ImageOptions(flipRtl = true)
    ImageResource send_msg_action_mention();

    @Source("com/talsatra/css/shared/remove_x.png")
    @ImageOptions(flipRtl = true)
    ImageResource remove_x();

    @Source("com/talsatra/css/shared/remove_x_low_res.png")
    @ImageOptions(flipRtl = true)
    ImageResource remove_x_low_res();

    @Source("com/talsatra/css/shared/remove_x_hover.png")
    @ImageOptions(flipRtl = true)
    ImageResource remove_x_hover();

    @Source("com/talsatra/css/shared/remove_x_hover_low_res.png")
    @ImageOptions(flipRtl = true)
    ImageResource remove_x_hover_low_res();
  }

  private static final SocialBoxText TEXT = GWT.create(SocialBoxText.class);
  /**
   * Stays null until the first resources() call.
   */
  private static Resources res;

  public static Css css() {
    return resources().css();
  }

  public static Resources resources() {
    // Only the first call creates the bundle and injects its CSS; later calls return the same
    // bundle, so the stylesheet is injected once.
    if (res == null) {
      res = GWT.create(Resources.class);
      res.css().ensureInjected();
    }
    return res;
  }

  public static SocialBoxText text() {
    return TEXT;
  }
}
