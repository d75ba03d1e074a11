package com.torneno.uidesigner.conf;

public enum KeyboardType {
  STANDARD;
}
