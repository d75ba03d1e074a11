package com.torneno.uidesigner.conf;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.tempo.common.Constants;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.Link;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.util.Datatypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Finds links by relation and method and reads the attributes a link carries: its method (GET when
 * unset), media type, action, the variable its value is saved into, and the task id.
 */
public final class LinkHelper {
  /**
   * These keys have no namespace; an attribute keyed with a namespace does not match them.
   */
  public static final QName METHOD = new QName("method");
  public static final QName TYPE = new QName("type");
  public static final QName ACTION = new QName("action");
  public static final QName SAVE_INTO = new QName("saveInto");
  public static final QName TASK_ID = new QName("taskId");

  /**
   * Compared with the method attribute ignoring case, so "post" counts as POST.
   */
  public enum Method {
    GET, POST, PUT, DELETE
  }

  private LinkHelper() {
  }

  /** The first link with the relation and, when methods are given, one of those methods; else null. */
  public static LinkLike find(Constants.LinkRel rel, List<? extends LinkLike> links, Method... methods) {
    // Null links give null, the same as no match.
    if (links == null) {
      return null;
    }
    for (LinkLike link : links) {
      // Null entries are skipped. The relation is compared through its toString, case-sensitive.
      // With no methods given, a link of any method matches.
      if (link != null && rel.toString().equals(link.getRel()) && (methods.length == 0 || hasMethod(link, methods))) {
        return link;
      }
    }
    return null;
  }

  private static boolean hasMethod(LinkLike link, Method[] methods) {
    String method = attribute(link, METHOD);
    for (Method m : methods) {
      // A link without a method attribute counts as GET; an empty method attribute matches no
      // method.
      if (m.name().equalsIgnoreCase(method == null ? Method.GET.name() : method)) {
        return true;
      }
    }
    return false;
  }

  private static String attribute(LinkLike link, QName name) {
    // A null link or a null attribute map reads as an absent attribute.
    Map<QName, String> attributes = link == null ? null : link.getForeignAttributes();
    return attributes == null ? null : attributes.get(name);
  }

  /** The media type of the link. */
  public static String type(LinkLike link) {
    return attribute(link, TYPE);
  }

  public static String action(LinkLike link) {
    return attribute(link, ACTION);
  }

  public static String saveInto(LinkLike link) {
    return attribute(link, SAVE_INTO);
  }

  /** A list value of Link records with the links' fields and attributes. */
  public static TypedValue toTypedValue(List<LinkLike> links, ExtendedDataTypeProvider provider) {
    List<TypedValue> values = new ArrayList<TypedValue>();
    // Both the list and its entries must be non-null; a null entry throws.
    for (LinkLike link : links) {
      Link cdt = new Link(provider);
      cdt.set("rel", link.getRel());
      cdt.set("href", link.getHref());
      cdt.set("title", link.getTitle());
      Map<String, Object> attributes = new LinkedHashMap<String, Object>();
      if (link.getForeignAttributes() != null) {
        for (Map.Entry<QName, String> e : link.getForeignAttributes().entrySet()) {
          // QName.toString gives "{namespace}local" with a namespace and only the local part
          // without one, e.g. "method".
          attributes.put(e.getKey().toString(), e.getValue());
        }
      }
      cdt.set("foreignAttributes", attributes);
      values.add(cdt.toTypedValue());
    }
    return Datatypes.asTypedValueList(values, provider, false);
  }

  public static Builder builder(String href) {
    return new Builder(href);
  }

  /** Builds a link that is not backed by a typed value. */
  public static final class Builder {
    private final String href;
    private String rel;
    private String title;

    private Builder(String href) {
      this.href = href;
    }

    public Builder rel(Constants.LinkRel rel) {
      // A null relation leaves the link without a rel, and find never matches such a link.
      this.rel = rel == null ? null : rel.toString();
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public LinkLike build() {
      // Copied into finals, so later builder calls do not change links that were already built.
      final String href = this.href;
      final String rel = this.rel;
      final String title = this.title;
      // Each built link gets its own empty, changeable map; with no method attribute, find treats
      // it as a GET link.
      final Map<QName, String> attributes = new LinkedHashMap<QName, String>();
      return new LinkLike() {
        @Override
        public Map<QName, String> getForeignAttributes() {
          return attributes;
        }

        @Override
        public String getHref() {
          return href;
        }

        @Override
        public String getRel() {
          return rel;
        }

        @Override
        public String getTitle() {
          return title;
        }
      };
    }
  }

  /** The id of the task a link belongs to, from its "taskId" attribute. */
  public static final class TaskIdExtension {
    private TaskIdExtension() {
    }

    public static Long from(LinkLike link) {
      String id = attribute(link, TASK_ID);
      // An absent or empty id gives null; "42" gives 42, and non-numeric text throws
      // NumberFormatException.
      return id == null || id.length() == 0 ? null : Long.valueOf(id);
    }
  }
}
