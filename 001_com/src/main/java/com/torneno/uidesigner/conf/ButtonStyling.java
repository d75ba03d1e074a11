package com.torneno.uidesigner.conf;

public enum ButtonStyling {
  NONE_SPECIFIED;
}
