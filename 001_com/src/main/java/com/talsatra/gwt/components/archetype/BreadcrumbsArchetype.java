package com.talsatra.gwt.components.archetype;

import com.google.gwt.place.shared.Place;
import com.google.gwt.safehtml.shared.SafeUri;
import com.talsatra.gwt.components.framework.Component;

/**
 * A trail of links to the places above the current one.
 */
public interface BreadcrumbsArchetype extends Component {
  void addLabel(String text);

  void addAnchor(String text, SafeUri uri, Place place);

  void hide();

  void setTopPadded(boolean topPadded);
}
