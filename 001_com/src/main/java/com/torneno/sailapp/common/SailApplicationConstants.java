package com.torneno.sailapp.common;

import javax.xml.namespace.QName;

/**
 * Names shared by the SAIL application start and the interfaces it shows.
 */
public final class SailApplicationConstants {

  /** Foreign attribute of an interface carrying the URL of the SAIL application page it belongs to. */
  public static final QName SASA_URL_QNAME = QName.valueOf("sasaUrl");

  /**
   * Holds constants only; the private constructor keeps the class from ever being instantiated.
   */
  private SailApplicationConstants() {
  }
}
