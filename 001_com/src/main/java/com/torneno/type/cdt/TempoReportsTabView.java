package com.torneno.type.cdt;

public enum TempoReportsTabView {
  SEARCH;
}
