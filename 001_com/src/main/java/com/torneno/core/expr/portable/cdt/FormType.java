package com.torneno.core.expr.portable.cdt;

public enum FormType {
  START_FORM,
  TASK_FORM;
}
