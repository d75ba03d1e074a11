package com.torneno.type.cdt;

import java.util.List;

public interface HasSecondaryActions {

  List<Object> getActions();
}
