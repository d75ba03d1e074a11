package com.torneno.uidesigner.conf;

public interface LegacyButtonWidget {

  void setStyle(String value);
}
