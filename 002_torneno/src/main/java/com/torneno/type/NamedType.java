package com.torneno.type;

/**
 * Something with a name and a type, such as a field of a data type or a rule input.
 */
public interface NamedType {
  String getName();

  void setName(String name);

  /**
   * Query.Param returns a new, never-null TypeRef; a missing type is a null ref.
   */
  TypeRef getTypeRef();

  void setTypeRef(TypeRef typeRef);
}
