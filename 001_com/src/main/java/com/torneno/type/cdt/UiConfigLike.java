package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypedValue;
import java.util.List;

/**
 * An interface configuration: the interface (a component tree or a delta of changed components), its links, the context and identifier the server keeps its state in, and the triggers and redirect.
 */
public interface UiConfigLike<T> extends com.torneno.uidesigner.conf.Component {
  /**
   * T is the type of the interface held here. UiConfig fixes it to Object.
   */
  T getUi();

  List<LinkLike> getLinks();

  TypedValue getContext();

  TypedValue getIdentifier();

  String getUuid();

  List<Object> getTriggers();

  Object getRedirect();
}
