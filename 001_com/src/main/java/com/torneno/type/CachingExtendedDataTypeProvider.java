package com.torneno.type;

import com.torneno.suiteapi.type.Datatype;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Keeps the data types it is given, indexed by id and by qualified name.
 */
public class CachingExtendedDataTypeProvider implements ExtendedDataTypeProvider {
  private final Map<Long, Datatype> byId = new HashMap<Long, Datatype>();
  private final Map<QName, Datatype> byName = new HashMap<QName, Datatype>();

  public CachingExtendedDataTypeProvider(Datatype[] datatypes) {
    // A null array gives an empty provider.
    if (datatypes != null) {
      for (Datatype dt : datatypes) {
        // A later entry with the same id or qualified name replaces the earlier one in that map. A
        // null element throws.
        byId.put(dt.getId(), dt);
        byName.put(dt.getQualifiedName(), dt);
      }
    }
  }

  /** The ids of the data types kept. */
  public Set<Long> getIds() {
    // This is the live key view of the map, not a copy, so removing an id through it also removes
    // the type from byId.
    return byId.keySet();
  }

  @Override
  public Datatype getType(Long id) {
    return byId.get(id);
  }

  @Override
  public Datatype getTypeByQualifiedName(QName qualifiedName) {
    return byName.get(qualifiedName);
  }
}
