package com.torneno.type.cdt;

/**
 * A field whose value is chosen from a list of choices: dropdowns, check boxes and radio buttons.
 */
public interface SelectionField extends com.torneno.uidesigner.conf.Component {
}
