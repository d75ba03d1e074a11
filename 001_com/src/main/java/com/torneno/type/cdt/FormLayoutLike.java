package com.torneno.type.cdt;

import java.util.List;

/**
 * A form: label, instructions, column content, buttons, validations and links.
 */
public interface FormLayoutLike<A extends ColumnArrayLayoutLike<C>, C extends ColumnLayoutLike>
    extends HasMultiColumns<A, C>, com.torneno.uidesigner.conf.Component {
  /**
   * The form's label; its column content comes from getContent, inherited from HasMultiColumns.
   */
  String getLabel();

  String getInstructions();

  ButtonLayoutLike getButtons();

  List<ValidationMessage> getValidations();

  List<LinkLike> getLinks();
}
