package com.torneno.core.expr.portable.cdt;

/**
 * Kinds of forms.
 */
public enum FormType {
  /**
   * Only start forms and task forms exist; there is no third kind.
   */
  START_FORM,
  TASK_FORM;
}
