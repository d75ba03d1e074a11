package com.torneno.type.cdt;

/**
 * A link component.
 */
public interface LinkKind extends Component, HasForeignAttributes {
}
