/*
 * Renders one startable action as a name link, a description, an optional icon and a star toggle
 * for favorites. The constructor binds the template, fills in the text, builds the name's href
 * from the action id under the root context, and applies the aui style names. Clicks on the name
 * and on the star go to the ActionLinkPresenter. A star click first flips the local favorite flag
 * and redraws the star, then reports the new value.
 */
package com.torneno.gwt.tempo.client.component;

import com.talsatra.css.sail.ProcessToStartLinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.tempo.TempoResources;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.TempoUris;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

public class ProcessToStartLink extends Composite {

  interface Binder
      extends UiBinder<Widget, ProcessToStartLink> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  /**
   * Provided to the template, so the template and this code use the same resource instances.
   */
  @UiField(provided = true)
  final TempoResources resources = TempoResources.TEMPO_CSS;

  @UiField(provided = true)
  final ProcessToStartLinkStyle processStartStyle = SailResources.SAIL_USER_CSS.processToStartLink();

  @UiField
  Anchor name;

  @UiField
  SpanElement description;

  @UiField
  Image star;

  @UiField
  Image icon;

  private final ActionLinkPresenter presenter;
  private boolean favorite;

  /**
   * Debug id used for the icon attached to every ProcessToStartLink.
   */
  public static final String ICON_DEBUG_ID = "action-icon";

  public ProcessToStartLink(String actionUuid, String name, String description, boolean favorite,
      boolean isStarrable, SafeUri iconHref, String iconText, ActionLinkPresenter presenter) {
    initWidget(binder.createAndBindUi(this));
    this.presenter = presenter;
    this.name.setText(name);
    this.description.setInnerText(description);
    this.favorite = favorite;
    setStarIcon(favorite);
    // With a null id the name gets no href, but clicking it still calls the presenter.
    if (actionUuid != null) {
      // Fills the action template with the opaque action id, then prefixes the result with the
      // root context and "/".
      String url = TempoUris.Templates.ACTION.expand(
          ImmutableMap.of(TempoUris.Key.OPAQUE_ACTION_ID.getKey(), actionUuid));
      this.name.setHref(GWTSystem.get().getRootContext() + "/" + url);
    }
    this.description.addClassName(AUI_ACTION_DESCRIPTION);
    star.addStyleName(AUI_ACTION_STAR);
    addStyleName(AUI_ACTION);
    // Runs after setStarIcon, which has already added the star() class, so a non-starrable star
    // carries both star() and hidden_star().
    setStarrable(isStarrable);
    if (iconHref != null) {
      this.icon.setAltText(iconText);
      this.icon.setUrl(iconHref);
    }
    // The debug id is set whether or not an icon URL was given.
    icon.ensureDebugId(ICON_DEBUG_ID);
  }

  @UiHandler({"name"})
  void onNameClick(ClickEvent e) {
    presenter.onNameClick();
  }

  @UiHandler({"star"})
  void onStarClick(ClickEvent e) {
    // Flips the flag before redrawing and notifying, so the presenter receives the new state. An
    // unstarred link reports true on its first click.
    favorite = !favorite;
    setStarIcon(favorite);
    presenter.onStarClick(favorite);
  }

  private void setStarIcon(boolean favorite) {
    star.setResource(favorite ? resources.starOnIcon() : resources.starOffIcon());
    star.addStyleName(processStartStyle.star());
    // The alt text is the same starred message in both states.
    star.setAltText(DEFAULT_TEXT.starred());
  }

  private void setStarrable(boolean isStarrable) {
    if (!isStarrable) {
      star.addStyleName(processStartStyle.hidden_star());
    } else {
      star.addStyleName(processStartStyle.star());
    }
  }

  public static final String AUI_ACTION_DESCRIPTION = "aui-Action-Description";
  public static final String AUI_ACTION_STAR = "aui-Action-Star";
  public static final String AUI_ACTION = "aui-Action";

  protected static final Text DEFAULT_TEXT = GWT.create(Text.class);

  public interface Text extends Messages {
    @DefaultMessage("Starred")
    @Meaning("Alt text for star icon, meaning starred or favorites")
    String starred();
  }
}
