/*
 * Fetches the branding configuration from the server, caches it in local storage and derives extra
 * colors from it. getBranding registers a one-time response handler and then fires a
 * GetBrandingCommand on the event bus. On success the handler builds a key with makeKey and
 * compares it with the key already stored. Only when they differ does it rewrite the stored
 * branding fields and recompute the derived colors, and it fires AppLoadedEvent in both cases. The
 * LocalStorage given to the constructor is the state these steps share.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.storage.LocalStorage;
import com.talsatra.gwt.storage.LocalStorage.Keys;
import com.torneno.color.HSL;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetBrandingCommand;
import com.torneno.gwt.tempo.client.commands.GetBrandingResponse;
import com.torneno.gwt.tempo.client.events.AppLoadedEvent;
import com.torneno.type.cdt.CustomBranding;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.web.bindery.event.shared.EventBus;

public class BrandingHelper {

  /**
   * Amounts passed to the HSL darken, lighten and desaturate calls in setDerivedColors; which of
   * each pair applies depends on how the primary color's lightness compares with
   * DARK_LOGO_THRESHOLD.
   */
  public static final int TAB_DARKEN = 25;
  public static final int TAB_LIGHTEN = 15;
  public static final int TAB_DESATURATE = 20;
  public static final int TAB_BACKGROUND_LIGHTEN = 12;
  public static final int TAB_BACKGROUND_DARKEN = 6;

  /**
   * A primary color with lightness at or above this value counts as light: the tab background is
   * then darkened, the unselected tab is lightened, and the dark logo flag is set to true.
   */
  public static final int DARK_LOGO_THRESHOLD = 60;
  public static final int TALSATRA_LOGO_WIDTH = 50;
  public static final int TALSATRA_LOGO_HEIGHT = 22;
  private final LocalStorage ls;

  public BrandingHelper(LocalStorage ls) {
    this.ls = ls;
  }

  public void getBranding(final EventBus eventBus) {
    // Send a command to the server to get the branding response;
    GetBrandingCommand cmd = new GetBrandingCommand();

    // The handler is added before the command is fired so that it is already listening when the
    // response event arrives.
    eventBus.addHandler(ResponseEvent.TYPE,
        new GetBrandingContainerOneTimeResponseHandler(eventBus, cmd,
            new CommandCallbackAdapter<GetBrandingResponse>() {
              @Override
              public void onSuccess(GetBrandingResponse result) {
                CustomBranding cfg = result.getBranding();
                // The key changes whenever any of the nine cached fields changes, so an unchanged
                // configuration skips every storage write below.
                String newHash = makeKey(cfg);
                boolean shouldChange = !newHash.equals(ls.get(Keys.BRANDING_HASH));
                // Only rewrite the stored branding when it differs from the cached one
                if (shouldChange) {
                  ls.put(Keys.BRANDING_HASH, newHash);
                  ls.put(Keys.BRANDING_COLOR_PRIMARY, cfg.getColor1());
                  ls.put(Keys.BRANDING_COLOR_SECONDARY, cfg.getColor2());
                  ls.put(Keys.BRANDING_SELECTED_TAB_COLOR, cfg.getColor3());
                  ls.put(Keys.BRANDING_FACET_NAMES_COLOR, cfg.getColor4());
                  ls.put(Keys.BRANDING_TEMPO_ACCENT_COLOR, cfg.getAccentColor());
                  ls.put(Keys.BRANDING_LOGO_URL, cfg.getLogoUri());
                  ls.put(Keys.BRANDING_LOGO_ALT_TEXT, cfg.getLogoAltText());
                  ls.put(Keys.BRANDING_WALLPAPER_COLOR, cfg.getWallpaperColor());
                  ls.put(Keys.BRANDING_HIGH_CONTRAST_ENABLED, cfg.getHighContrastEnabled());
                  // Must run after the puts above, because it reads the primary, selected tab and
                  // wallpaper colors back from storage.
                  setDerivedColors();
                }
                // Fired on every successful response, whether or not the branding changed.
                eventBus.fireEvent(new AppLoadedEvent());
              }
            }));
    eventBus.fireEvent(cmd);
  }

  /**
   * Example: a primary lightness of 70 is at least 60, so the tab background is darkened by 6, the
   * dark logo flag is "true", and the unselected tab is the selected tab color desaturated by 20
   * then lightened by 15; at lightness 40 the background is lightened by 12, the flag is "false",
   * and the tab is desaturated by 20 then darkened by 25.
   */
  private void setDerivedColors() {
    // Create a copy of the primary color for operations.
    HSL primaryColor = HSL.hsl(ls.get(Keys.BRANDING_COLOR_PRIMARY));

    int primaryLightness = primaryColor.lightness();

    // Tab background color
    // If the primary color is light, darken it. Otherwise, lighten it.
    HSL tabBackground = primaryLightness >= DARK_LOGO_THRESHOLD ? primaryColor.darken(TAB_BACKGROUND_DARKEN) : primaryColor.lighten(TAB_BACKGROUND_LIGHTEN);

    // Write out dark logo given tab background.
    boolean useDarkLogo = primaryLightness >= DARK_LOGO_THRESHOLD ? true : false;

    HSL selectedTabColor = HSL.hsl(ls.get(Keys.BRANDING_SELECTED_TAB_COLOR));

    // Tab color
    // If the primary color is light, lighten the variant. Otherwise, darken it.
    HSL unselectedTab = primaryLightness >= DARK_LOGO_THRESHOLD ? selectedTabColor.desaturate(TAB_DESATURATE).lighten(TAB_LIGHTEN) : selectedTabColor.desaturate(TAB_DESATURATE).darken(TAB_DARKEN);

    // Tempo wallpaper color
    // Start from the user-chosen wallpaper color. If it is sufficiently dark,
    // lighten it. Otherwise, darken it.
    HSL wallpaperColor = HSL.hsl(ls.get(Keys.BRANDING_WALLPAPER_COLOR));

    // Write the option to set dark logo/shadows given wallpaper.
    HSL shadowColor = wallpaperColor.lightness() >= 20 ? wallpaperColor.darken(30) : wallpaperColor.lighten(30);

    // The boolean is stored as the string "true" or "false", and the accents key receives the
    // selected tab color unchanged.
    ls.put(Keys.BRANDING_USE_DARK_TALSATRA, String.valueOf(useDarkLogo));
    ls.put(Keys.BRANDING_TAB_BACKGROUND_COLOR, tabBackground.toHex());
    ls.put(Keys.BRANDING_ACCENTS, selectedTabColor.toHex());
    ls.put(Keys.BRANDING_TAB_COLOR, unselectedTab.toHex());
    // The shadow is the wallpaper color darkened by 30 when its lightness is 20 or more and
    // lightened by 30 otherwise, so a wallpaper lightness of 50 gives a darker shadow.
    ls.put(Keys.BRANDING_SHADOW_COLOR, shadowColor.toHex());
  }

  /**
   * Fixes the handler's types to GetBrandingCommand and GetBrandingResponse and passes the
   * response class to the base handler along with the command and the callback.
   */
  public static class GetBrandingContainerOneTimeResponseHandler extends OneTimeCommandResponseHandler<GetBrandingCommand, GetBrandingResponse> {
    public GetBrandingContainerOneTimeResponseHandler(EventBus eventBus, GetBrandingCommand cmd, CommandCallback<GetBrandingResponse> callback) {
      super(eventBus, cmd, GetBrandingResponse.class, callback);
    }
  }

  interface Images extends ClientBundle {
    ImageResource companylogo();
  }

  /**
   * Joins the nine branding fields with no separator, and null fields become the text "null" under
   * Java string concatenation; the result is compared directly with the stored BRANDING_HASH
   * rather than hashed.
   */
  private String makeKey(CustomBranding cfg) {
    return cfg.getColor1() + cfg.getColor2() + cfg.getColor3() + cfg.getColor4() + cfg.getAccentColor() + cfg.getWallpaperColor() +
            cfg.getLogoUri() + cfg.getLogoAltText() + cfg.getHighContrastEnabled();
  }
}
