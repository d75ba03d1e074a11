package com.torneno.type.cdt;

import java.util.List;

public interface ColumnLayoutLike {

  List<Object> getContents();
}
