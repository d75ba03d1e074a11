/*
 * Adapts an interface configuration to the form view, and every call reads the wrapped
 * configuration live with nothing cached. Form type, task id, title and the mobile flag come from
 * the configuration's foreign attributes, looked up by unqualified name. The other getters pass
 * straight through to the configuration.
 */
package com.torneno.uidesigner.conf;

import com.torneno.core.expr.portable.cdt.FormType;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.FormLayoutLike;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.UiConfigLike;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A form read from an interface configuration. The form kind, task id, title and whether it is shown
 * on mobile are foreign attributes of the configuration ("formType", "taskId", "title",
 * "mobileEnabled"); the title falls back to the form layout's label.
 */
public class UiConfigBackedForm<T> implements FormUi<T> {
  private final UiConfigLike<T> uiConfig;

  private UiConfigBackedForm(UiConfigLike<T> uiConfig) {
    this.uiConfig = uiConfig;
  }

  public static <T> FormUi<T> get(UiConfigLike<T> uiConfig) {
    return new UiConfigBackedForm<T>(uiConfig);
  }

  /**
   * Null when the configuration has no attribute map or lacks the key. Keys are built as QNames
   * with no namespace, so an attribute with the same local name in a namespace does not match.
   */
  private String attribute(String name) {
    Map<QName, String> attributes = uiConfig.getForeignAttributes();
    return attributes == null ? null : attributes.get(new QName(name));
  }

  @Override
  public FormType getFormType() {
    String type = attribute("formType");
    // Enum valueOf needs the exact constant name and throws IllegalArgumentException for any other
    // non-null text.
    return type == null ? null : FormType.valueOf(type);
  }

  @Override
  public List<LinkLike> getLinks() {
    return uiConfig.getLinks();
  }

  @Override
  public String getTaskId() {
    return attribute("taskId");
  }

  @Override
  public String getTitle() {
    String title = attribute("title");
    // The label fallback applies only when the attribute is absent; an empty title attribute is
    // returned as is.
    if (title == null && getUi() instanceof FormLayoutLike) {
      title = ((FormLayoutLike<?, ?>) getUi()).getLabel();
    }
    return title;
  }

  @Override
  public T getUi() {
    return uiConfig.getUi();
  }

  @Override
  public boolean isEmpty() {
    return getUi() == null;
  }

  @Override
  public boolean isMobileEnabled() {
    // Only the exact text "false" turns mobile off; a missing attribute, "FALSE" or any other
    // value gives true.
    return !"false".equals(attribute("mobileEnabled"));
  }

  @Override
  public TypedValue getContext() {
    return uiConfig.getContext();
  }

  @Override
  public TypedValue getIdentifier() {
    return uiConfig.getIdentifier();
  }

  @Override
  public String getUuid() {
    return uiConfig.getUuid();
  }

  @Override
  public Map<QName, String> getForeignAttributes() {
    return uiConfig.getForeignAttributes();
  }

  @Override
  public String getCustomStyle() {
    return uiConfig.getCustomStyle();
  }

  @Override
  public List<Object> getTriggers() {
    return uiConfig.getTriggers();
  }

  @Override
  public Object getRedirect() {
    return uiConfig.getRedirect();
  }
}
