package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.GwtResizeResponder;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.LoadEvent;
import com.google.gwt.event.dom.client.LoadHandler;
import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * SAIL component which displays an image based on the URL given to it.
 */
@SailSelectionCompatible
public final class SafeImage extends Image implements SafeImageArchetype {

  /**
   * Accepts only hex colours such as "#1a2B3c" or "#abc"; names, rgb() and the alpha forms are
   * rejected.
   */
  private static final RegExp COLOR_REGEX = RegExp.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
  public static final String DEBUG_ID = "safeImageComponent";
  private static final Logger LOG = Logger.getLogger(SafeImage.class.getName());

  /** Creates a SAIL image with no declared fields */
  SafeImage() {
    initialize();

    // make the image selectable
    HighlightHelper.makeSelectable(getElement());
  }

  /**
   * Creates a SAIL image with the declared fields.
   *
   * @param caption the image caption
   * @param altText the alternative text of the image
   * @param url the URL of the image to be displayed
   */
  SafeImage(String caption, String altText, String url) {
    setCaption(caption);
    setAltText(altText);
    // The URL is routed through setSource so that a failure to set it is logged and does not throw
    // out of the constructor.
    setSource(UriUtils.fromString(url));
    initialize();

    // make the image selectable
    HighlightHelper.makeSelectable(getElement());
  }

  @Override
  public Widget asWidget() {
    return this;
  }

  @Override
  public void setSource(SafeUri url) {
    try {
      super.setUrl(url);
    } catch (Exception e) {
      // The exception itself is not logged, and the image keeps its previous URL.
      LOG.log(Level.WARNING, "Unable to set the image with url: " + url);
    }
  }

  @Override
  public void setBackgroundColor(String backgroundColor) {
    // An invalid or empty colour leaves the current background unchanged and does not clear it.
    if (!Strings.isNullOrEmpty(backgroundColor) && COLOR_REGEX.test(backgroundColor)) {
      getElement().getStyle().setBackgroundColor(backgroundColor);
    }
  }

  @Override
  public void setCaption(String caption) {
    // The caption is rendered as the element title, which browsers show as a hover tooltip.
    super.setTitle(caption);
  }

  /**
   * Initializes this instance.
   */
  private final void initialize() {
    /*
     * Register the widgets style.
     */
    setStylePrimaryName("SafeImage");

    /*
     * Add the image debug id.
     */
    ensureDebugId(getElement(), DEBUG_ID);

    setupResizeHandler();
  }

  /**
   * Schedules a resize once the image has loaded, since loading may change its size.
   */
  private final void setupResizeHandler() {
    // A load handler is added each time initialize runs.
    addLoadHandler(new LoadHandler() {
      @Override
      public void onLoad(LoadEvent event) {
        // Layout is scheduled again after loading because the natural size of the image is unknown
        // until then.
        GwtResizeResponder.INSTANCE.scheduleResize();
      }
    });
  }
}
