package com.torneno.type.cdt;

import java.util.List;

public interface HasContents {

  List<Object> getContents();
}
