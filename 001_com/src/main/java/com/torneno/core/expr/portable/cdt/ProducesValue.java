package com.torneno.core.expr.portable.cdt;

import java.util.List;

public interface ProducesValue<T0> {

  List<String> getSaveInto();

  Object getValue();
}
