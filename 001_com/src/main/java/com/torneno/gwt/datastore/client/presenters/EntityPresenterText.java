/*
 * Localized entity validation messages; entityNameAlreadyExists inserts the clashing name.
 */
package com.torneno.gwt.datastore.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface EntityPresenterText extends Messages {
    String valueRequiredForName();
    String valueRequiredForType();
    String entityNameAlreadyExists(String name);
    String entityAlreadyPointsToThisType();
}
