/*
 * Converts plain Java and JavaScript values into typed values and paging or sort settings, and
 * decides whether a designer component, mostly a link, holds nothing but defaults. toTypedValues
 * maps each list element through toTypedValue, which tags numbers as INTEGER and strings as
 * STRING. isNullObject sends a LinkKind to one check per link type, chosen by its runtime class,
 * and each check combines the isDefault overloads, which treat null, empty strings and empty lists
 * as default. The JSON path, facade and toList, uses the datatype provider returned by
 * GWTSystem.get().
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.util.JavascriptObjects;
import com.torneno.core.expr.portable.validation.opaqueid.OpaqueIdAttribute;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.OpaqueIdAttributeComponentRetriever;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.type.cdt.CustomLink;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.LinkKind;
import com.torneno.type.cdt.LogoutLink;
import com.torneno.type.cdt.PagingInfo;
import com.torneno.type.cdt.ProcessModelLink;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.cdt.SiteLink;
import com.torneno.type.cdt.SortInfo;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.type.refs.ProcessModelRef;
import com.torneno.type.refs.SafeUri;
import com.torneno.type.refs.TaskRef;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;
import com.torneno.uidesigner.conf.Component;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Utility class for GWT typed value construction.
 */
public final class GwtTypedValues {
  /**
   * Not instantiable: even a reflective call to this constructor throws.
   */
  private GwtTypedValues() { throw new UnsupportedOperationException(); }

  /**
   * Returns null for a null list, otherwise an array of the same size in list order; e.g. [7, "x"]
   * gives an INTEGER 7 and a STRING "x". A null element throws NullPointerException and any other
   * element type throws UnsupportedOperationException, so one bad element fails the whole call.
   */
  public static TypedValue[] toTypedValues(List<Object> values) {
    final TypedValue [] ret;
    if (null == values) {
      ret = null;
    } else {
      int size = values.size();
      ret = new TypedValue[size];
      int i = 0;
      for (Object o : values) {
        ret[i] = toTypedValue(o);
        i++;
      }
    }
    return ret;
  }

  /**
   * Constructs a single {@link TypedValue} from one of two allowed object types:
   * {@link Number}, and {@link String}.
   *
   * @param value The {@link Object} instance that we want to convert to a TypedValue.
   *
   * @return Resulting {@link TypedValue}.
   *
   * @throws NullPointerException If the supplied object is null.
   * @throws UnsupportedOperationException If the supplied object is not null,
   *                                   but not of the supported object types.
   */
  public static TypedValue toTypedValue(Object value)
      throws NullPointerException {

    Preconditions.checkNotNull(value, "value is null");

    TypedValue typed = null;

    if (null != value) {

      // Any Number subclass, whether Integer, Long or Double, is tagged INTEGER with the value
      // passed on as given.
      if (value instanceof Number) {
        typed = typedValue((Number) value);

      } else if (value instanceof String) {
        typed = typedValue((String) value);

      } else {
        throw new UnsupportedOperationException(
            "Unexpected value type: " + value.getClass() + "=" + value);
      }
    }

    return typed;
  }

  private static TypedValue typedValue(Number value) {
    return new TypedValue(TalsatraTypeLong.INTEGER, value);
  }

  private static TypedValue typedValue(String value) {
    return new TypedValue(TalsatraTypeLong.STRING, value);
  }

  /**
   * Builds a page request starting at startIndex with batchSize entries; this overload sets no
   * sort.
   */
  public static PagingInfo pagingInfo(ExtendedDataTypeProvider datatypeProvider, int startIndex, int batchSize) {
    PagingInfo pagingInfo = new PagingInfo(datatypeProvider);
    pagingInfo.setStartIndex(startIndex);
    pagingInfo.setBatchSize(batchSize);
    return pagingInfo;
  }

  /**
   * Same page request with the given sort list attached, in the order supplied.
   */
  public static PagingInfo pagingInfo(ExtendedDataTypeProvider datatypeProvider, int startIndex, int batchSize, List<SortInfo> sort) {
    PagingInfo pagingInfo = pagingInfo(datatypeProvider, startIndex, batchSize);
    pagingInfo.setSort(sort);
    return pagingInfo;
  }
  /**
   * One sort key: the field name and its direction.
   */
  public static SortInfo sortInfo(ExtendedDataTypeProvider datatypeProvider, String field, boolean ascending) {
    SortInfo sort = new SortInfo(datatypeProvider);
    sort.setField(field);
    sort.setAscending(ascending);
    return sort;
  }

  /**
   * A null component counts as empty; only LinkKind components are inspected further, so every
   * other non-null component returns false whatever it contains.
   */
  public static boolean isNullObject(Component component) {
    if (null == component) {
      return true;
    }
    if (component instanceof LinkKind) {
      return isNullObject((LinkKind) component);
    }
    return false;
  }

  /**
   * Dispatches on the runtime class in the listed order, so a class implementing several of these
   * link types is checked as the first one matched. An unlisted LinkKind throws
   * UnsupportedOperationException through failUnknownType instead of returning.
   */
  private static boolean isNullObject(LinkKind link) {
    boolean nil = false;
    if (link instanceof AnyLinkField) {
      nil = isNullObject((AnyLinkField) link);
    } else if (link instanceof CustomLink) {
      nil = isNullObject((CustomLink) link);
    } else if (link instanceof DocumentDownloadLink) {
      nil = isNullObject((DocumentDownloadLink) link);
    } else if (link instanceof DynamicLink) {
      nil = isNullObject((DynamicLink) link);
    } else if (link instanceof ProcessTaskLink) {
      nil = isNullObject((ProcessTaskLink) link);
    } else if (link instanceof ProcessModelLink) {
      nil = isNullObject((ProcessModelLink) link);
    } else if (link instanceof RecordLink) {
      nil = isNullObject((RecordLink) link);
    } else if (link instanceof SafeLink) {
      nil = isNullObject((SafeLink) link);
    } else if (link instanceof TempoNewsEntryLink) {
      nil = isNullObject((TempoNewsEntryLink) link);
    } else if (link instanceof LogoutLink) {
      nil = isNullObject((LogoutLink) link);
    } else if (link instanceof SiteLink) {
      nil = isNullObject((SiteLink) link);
    } else {
      failUnknownType(link);
    }
    return nil;
  }

  /**
   * Always throws; the message carries the class name and the object's string form.
   */
  private static void failUnknownType(Object component) {
    throw new UnsupportedOperationException(
        "Dont know how to check a "
            + component.getClass().getName()
            + "="
            + component
            );
  }

  private static boolean isNullObject(AnyLinkField link) {
    return
        /*
         * Only the label, the instructions and whether the list of links is empty
         * are checked; the type of the links value is not.
         */
        isDefault(link.getLabel())
        && isDefault(link.getInstructions())
        && isDefault(link.getLinks())
        ;
  }

  /**
   * The cast to Object picks the runtime-dispatching isDefault overload, so a String or List value
   * is checked for emptiness and anything else only for null.
   */
  private static boolean isNullObject(CustomLink link) {
    return
        isDefault(link.getLabel())
        && isDefault((Object) link.getValue())
        ;
  }

  /**
   * Judged by its opaque id alone; a failure to read the id counts as default, see
   * isDefault(Component, OpaqueIdAttribute).
   */
  private static boolean isNullObject(DocumentDownloadLink link) {
    return isDefault(link, OpaqueIdAttribute.DOCUMENT_DOWNLOAD_LINK);
  }

  private static boolean isNullObject(DynamicLink link) {
    return
        isDefault(link.getLabel())
        && isDefault(link.getValue())
        ;
  }

  /**
   * Empty only when the label is empty and the link has neither a task reference nor an opaque id;
   * any one of these being set makes it non-empty.
   */
  private static boolean isNullObject(ProcessTaskLink link) {
    boolean withoutId =
        isDefault(link.getTask())
        && isDefault(link, OpaqueIdAttribute.PROCESS_TASK_LINK);
    return
        isDefault(link.getLabel())
        && withoutId;
  }

  /**
   * Empty when both the label and the process model reference are default.
   */
  private static boolean isNullObject(ProcessModelLink link) {
    boolean withoutId =
        isDefault(link.getProcessModel());
    return
        isDefault(link.getLabel())
        && withoutId;
  }
  /**
   * Empty when both the label and the URL stub are empty.
   */
  private static boolean isNullObject(SiteLink link) {
    boolean withoutUrlStub =
        isDefault(link.getUrlStub());
    return
        isDefault(link.getLabel())
        && withoutUrlStub;
  }

  /**
   * Semantic predicate when evaluating whether or not to judge
   * the specified reference to be the same as the default value.
   *
   * @return True if the ref is null, or its id and uuid values are both default.
   */
  private static boolean isDefault(TaskRef ref) {
    // Because && binds tighter than ||, a non-null ref is default only when both id and uuid are
    // default.
    return null == ref || isDefault((Object) ref.getId())
        && isDefault(ref.getUuid());
  }

  private static boolean isDefault(ProcessModelRef ref) {
    return null == ref || isDefault((Object) ref.getId())
        && isDefault(ref.getUuid());
  }

  /**
   * Record links are judged by their opaque id alone; the label is not consulted.
   */
  private static boolean isNullObject(RecordLink link) {
    return isDefault(link, OpaqueIdAttribute.RECORD_LINK);
  }

  /**
   * Returns true only for null.
   */
  private static boolean isNullObject(TempoNewsEntryLink link) {
    return (link == null);
  }

  /**
   * Empty when the label is empty and the URI is null or has an empty value.
   */
  private static boolean isNullObject(SafeLink link) {
    return
        isDefault(link.getLabel())
        && isDefault(link.getUri());
  }

  /**
   * Only the label matters for a logout link.
   */
  private static boolean isNullObject(final LogoutLink link) {
    return isDefault(link.getLabel());
  }

  /**
   * Runtime dispatch for values typed as Object: strings and lists are default when null or empty,
   * e.g. "" or an empty list, and every other object only when null.
   */
  private static boolean isDefault(Object object) {
    if (object instanceof String)  { return isDefault((String) object); }
    if (object instanceof List<?>) { return isDefault((List<?>) object); }
    return null == object;
  }

  private static boolean isDefault(String string) {
    return Strings.isNullOrEmpty(string);
  }

  private static boolean isDefault(List<?> list) {
    return null == list || list.isEmpty();
  }

  /**
   * Any exception from the retriever is swallowed and reported as default, so a component whose id
   * cannot be read is treated as having none.
   */
  private static boolean isDefault(Component component, OpaqueIdAttribute id) {
    try {
      return isDefault(OpaqueIdAttributeComponentRetriever.value(component, id));
    } catch (Exception e) {
      return true;
    }
  }

  private static boolean isDefault(SafeUri uri) {
    return null == uri || isDefault(uri.getValue());
  }

  /**
   * The JSON config is decoded with a JsonContext over the provider from GWTSystem.get(), and the
   * same provider is handed to the facade.
   */
  public static Facade<TypedValue> facade(JSONObject config) {
    ExtendedDataTypeProvider dataTypeProvider = GWTSystem.get().getDatatypeProvider();
    TypedValue typedValue = JsonConverter.fromJsonObject(config, new JsonContext(dataTypeProvider));
    return TvFacade.create(typedValue, dataTypeProvider);
  }

  /**
   * A null array yields the immutable empty list from Collections, so callers must not add to that
   * result.
   */
  public static List<TypedValue> toList(JsArray<JavaScriptObject> fromMaybeNull) {
    return null == fromMaybeNull ? Collections.<TypedValue>emptyList() : toListNonNull(fromMaybeNull);
  }

  /**
   * Keeps positions: a null entry in the array becomes a null entry in the list, so the list
   * length equals the array length.
   */
  private static List<TypedValue> toListNonNull(JsArray<JavaScriptObject> from) {
    int count = from.length();
    List<TypedValue> list = Lists.newArrayList();
    for (int i = 0; i < count; i++) {
      list.add(maybeNullTypedValue(from.get(i)));
    }
    return list;
  }

  /**
   * Non-null objects go through JSON and the facade and come back as the wrapped TypedValue.
   */
  private static TypedValue maybeNullTypedValue(JavaScriptObject object) {
    return null == object ? null : facade(JavascriptObjects.jsonObject(object)).wrapped();
  }
}
