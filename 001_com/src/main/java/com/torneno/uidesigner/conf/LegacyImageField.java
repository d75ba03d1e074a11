/*
 * Getters describe a legacy image component; width and height are boxed, so either may be null.
 */
package com.torneno.uidesigner.conf;

/**
 * A legacy image.
 */
public interface LegacyImageField extends Component {
  String getLabel();

  String getUrl();

  boolean isSizePreserved();

  String getAltText();

  Integer getWidth();

  Integer getHeight();
}
