package com.torneno.uidesigner.conf;

import com.torneno.core.expr.portable.cdt.FormType;
import com.torneno.type.cdt.UiConfigLike;

/**
 * A form as the task and action screens show it: its interface, links, kind, task and title.
 */
public interface FormUi<T> extends UiConfigLike<T> {

  FormType getFormType();

  String getTaskId();

  String getTitle();

  /**
   * UiConfigBackedForm answers true only when the form has no interface at all.
   */
  boolean isEmpty();

  boolean isMobileEnabled();
}
