package com.torneno.type.cdt;

import java.util.List;

public interface HasValidations {

  List<ValidationMessage> getValidations();
}
