package com.torneno.type.refs;

public interface DocumentRef {

  String getId();
}
