/*
 * Declares the localized messages used by the query rule presenter; GWT's Messages mechanism
 * generates the implementation from these signatures. They cover validation errors, empty-field
 * placeholder texts, editing titles, sort labels and info notices.
 */
package com.torneno.gwt.queryrule.client.presenter;

import com.google.gwt.i18n.client.Messages;

public interface QueryRulePresenterText extends Messages {

    String nameIsRequired();

    String dataEntityIsRequired();

    String folderIsRequired();

    String saveNewVersion();

    String dataEntityNotFound();

    String invalidQueryRuleName();

    String editingQueryRule(final String queryRuleName);

    /**
     * Takes the rule name and the version name as two message arguments.
     */
    String editingQueryRuleVersioned(String queryRule, String versionName);

    String createQueryRule();

    String folderEmptyText();

    String entityEmptyText();

    String descriptionEmptyText();

    String nameEmptyText();

    String existingRuleInfoMessage();

    String readOnlyInfoMessage();

    String goBack();

    String fieldIsRequired();

    String sortAscending();

    String sortDescending();

    String newRuleInput();

    String changesSaved();

}
