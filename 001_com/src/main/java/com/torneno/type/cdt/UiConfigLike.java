package com.torneno.type.cdt;

import java.util.List;
import com.torneno.suiteapi.type.TypedValue;

public interface UiConfigLike<T0> {

  TypedValue getContext();

  Object getForeignAttributes();

  TypedValue getIdentifier();

  List<LinkLike> getLinks();

  Object getRedirect();

  List<Object> getTriggers();

  Object getUi();

  String getUuid();
}
