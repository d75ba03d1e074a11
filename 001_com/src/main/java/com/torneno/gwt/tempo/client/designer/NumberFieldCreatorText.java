/*
 * A GWT Messages interface providing the four localized validation texts that number field
 * creators display.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.i18n.client.Messages;

/**
 * Localization strings for NumberFieldCreators.
 */
public interface NumberFieldCreatorText extends Messages {
    String required();
    String notAValidNumber();
    String numberTooLarge();
    String numberTooSmall();
}
