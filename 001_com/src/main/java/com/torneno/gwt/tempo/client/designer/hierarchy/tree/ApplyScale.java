package com.torneno.gwt.tempo.client.designer.hierarchy.tree;

import com.google.gwt.dom.client.Element;

public class ApplyScale {
  /**
   * When the browser exposes a transform property the element is scaled; otherwise zoom is used
   * and the left offsetWidth*(1-ratio) pixels are clipped, e.g. 1000px at 0.6 clips 400px.
   */
  public native void setScale(Element element, double ratio, double offsetWidth) /*-{
    if ($wnd.mainLoop.transform) {
      element.style[$wnd.mainLoop.transform] = 'scale(' + ratio + ',' + ratio
          + ')';
      element.setAttribute('scaled', ratio);
    } else {
      var width = offsetWidth * (1 - ratio);
      element.style.zoom = ratio;
      element.style.clip = 'rect(auto auto auto ' + width + 'px)';
    }
  }-*/;

  /**
   * Reverses setScale for whichever branch applies.
   */
  public native void clearScale(Element element) /*-{
    if ($wnd.mainLoop.transform) {
      element.style[$wnd.mainLoop.transform] = '';
      element.removeAttribute('scaled');
    } else {
      element.style.zoom = 1;
      element.style.clip = 'rect(auto auto auto auto)';
    }
  }-*/;
}
