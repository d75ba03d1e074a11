package com.torneno.uidesigner.conf;

import com.torneno.type.cdt.LegacyFormComponent;

import java.util.List;
import com.torneno.type.cdt.LinkLike;

public interface FormUi<T0> {

  Object getFormType();

  List<LinkLike> getLinks();

  String getTaskId();

  String getTitle();

  LegacyFormComponent getUi();

  boolean isEmpty();

  boolean isMobileEnabled();
}
