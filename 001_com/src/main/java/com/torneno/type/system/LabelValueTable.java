package com.torneno.type.system;

public class LabelValueTable {
}
