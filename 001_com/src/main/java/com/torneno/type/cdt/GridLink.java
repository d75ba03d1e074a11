package com.torneno.type.cdt;

/**
 * A link shown in a grid cell.
 */
public interface GridLink extends LinkKind {

  /**
   * The link's label; its other attributes come from getForeignAttributes.
   */
  String getLabel();
}
