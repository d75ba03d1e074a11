package com.torneno.type.system;

public class LabelValue {
}
