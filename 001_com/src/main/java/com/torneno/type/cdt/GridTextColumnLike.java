package com.torneno.type.cdt;

import java.util.List;

public interface GridTextColumnLike {

  boolean getForceLtr();

  List<LinkLike> getLinks();
}
