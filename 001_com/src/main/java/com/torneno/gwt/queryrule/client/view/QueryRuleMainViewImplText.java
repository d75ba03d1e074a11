/*
 * Declares the localized messages for the query rule view, resolved through GWT Messages deferred
 * binding: labels, hover hints, dropdown placeholder item names and validation texts used by the
 * filter editor.
 */
package com.torneno.gwt.queryrule.client.view;

import com.google.gwt.i18n.client.Messages;

/**
 * Constant definitions for the QueryRuleMainViewImpl
 */
public interface QueryRuleMainViewImplText extends Messages {

  /*
   * Component titles
   */
  String name();

  String description();

  String clickToEditRuleInput();

  String clickToDeleteRuleInput();

  /**
   * The rule input name is filled into the message when it is built.
   */
  String missingRuleInput(String ruleInputName);

  String invalidRuleInputType(String ruleInputName);

  /*
   * Filter components.
   */
  String emptyOperatorItemName();

  String emptyRuleInputItemName();

  /*
   * Filter validation.
   */
  String operatorRequired();

  String ruleInputRequired();

  String filterFieldEmptyText();

  String filterFieldRequired();

  @DefaultMessage("Click here to edit condition")
  String clickToEditCondition();

  @DefaultMessage("Click here to delete condition")
  String clickToDeleteCondition();
}
