package com.torneno.uidesigner.conf;

/**
 * The back button of a legacy form.
 */
public interface LegacyBackButton extends Component {
  String getLabel();
}
