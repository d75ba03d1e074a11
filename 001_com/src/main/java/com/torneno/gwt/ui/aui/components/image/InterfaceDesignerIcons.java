/*
 * Creates the palette style resource once through GWT deferred binding when the class loads, and
 * hands out that single instance, injecting its stylesheet into the page before returning it so
 * callers can use its class names right away.
 */
package com.torneno.gwt.ui.aui.components.image;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;

public class InterfaceDesignerIcons
{
  public interface InterfaceDesignerIconsClientBundle extends ClientBundle
  {
    /**
     * NotStrict lets the stylesheet contain class names that have no accessor here.
     */
    @Source("InterfaceDesignerIcons.css")
    @CssResource.NotStrict
    InterfaceDesignerStyle style();
  }

  public interface InterfaceDesignerStyle extends CssResource
  {
    String palette_group();
    String palette_item();
  }

  private static InterfaceDesignerStyle init()
  {
    InterfaceDesignerIconsClientBundle bundle = GWT.create(InterfaceDesignerIconsClientBundle.class);

    return bundle.style();
  }

  /**
   * Built once at class initialisation; every later call shares this instance.
   */
  private static final InterfaceDesignerStyle STYLE = init();

  /**
   * Forces the injection of the CSS and then returns the style.
   *
   * @return always the {@link InterfaceDesignerStyle} singleton, force-injected
   */
  public static InterfaceDesignerStyle style()
  {
    // ensureInjected only adds the stylesheet on the first call, so repeating it on each access is
    // cheap.
    STYLE.ensureInjected();

    return STYLE;
  }
}
