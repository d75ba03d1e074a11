package com.torneno.type.cdt;

public interface LinkLike {

  Object getForeignAttributes();

  String getHref();

  String getRel();

  String getTitle();
}
