package com.torneno.type.cdt;

import java.util.List;

/**
 * A form: label, instructions, content, buttons, validations and links.
 */
public interface FormLayoutLike<A, C> extends com.torneno.uidesigner.conf.Component {
  String getLabel();

  String getInstructions();

  A getContent();

  ButtonLayoutLike getButtons();

  List<ValidationMessage> getValidations();

  List<LinkLike> getLinks();
}
