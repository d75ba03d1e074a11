/*
 * Localized texts for rule input validation: the invalid name and the invalid type messages.
 */
package com.torneno.gwt.queryrule.client.presenter;

import com.google.gwt.i18n.client.Messages;

public interface RuleInputPresenterText extends Messages {

    String invalidName();

    String invalidType();

}
