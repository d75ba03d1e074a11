/*
 * Section contract that combines multi-column content with secondary actions, plus a label and
 * validation messages.
 */
package com.torneno.type.cdt;

import java.util.List;

/**
 * A titled section of a form.
 */
public interface SectionLayoutLike<A extends ColumnArrayLayoutLike<C>, C extends ColumnLayoutLike>
    extends HasMultiColumns<A, C>, HasSecondaryActions, com.torneno.uidesigner.conf.Component {
  String getLabel();

  List<ValidationMessage> getValidations();
}
