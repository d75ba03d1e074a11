package com.torneno.type.refs;

public class RecordReferenceRef {
}
