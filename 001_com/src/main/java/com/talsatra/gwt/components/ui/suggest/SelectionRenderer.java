package com.talsatra.gwt.components.ui.suggest;

import com.google.common.base.Function;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.Widget;

/**
 * Renders an item of a suggest input: {@link #apply} gives its label text, {@link #renderAsSafeHtml}
 * its markup in the suggestion list.
 */
public interface SelectionRenderer<T> extends Function<T, String> {
  /**
   * SelectionPanelPersonIconImpl also draws this markup as each token's icon, so it must suit both
   * places.
   */
  SafeHtml renderAsSafeHtml(T item);

  /** @deprecated items are drawn with {@link #renderAsSafeHtml} */
  @Deprecated
  Widget renderLegacy(T item);
}
