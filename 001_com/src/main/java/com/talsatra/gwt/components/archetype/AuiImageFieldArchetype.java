/*
 * Contract of an image field with a label and instructions. The implementation receives the URL as
 * a SafeUri, plus alternative text, and width and height as plain strings.
 */
package com.talsatra.gwt.components.archetype;

import com.google.gwt.safehtml.shared.SafeUri;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabel;

/**
 * A labelled image field.
 */
public interface AuiImageFieldArchetype extends Component, HasLabel, HasInstructions {
  void setUrl(SafeUri url);

  void setAltText(String altText);

  void setWidth(String width);

  void setHeight(String height);
}
