package com.torneno.core.expr.portable.cdt;

public class PickerDataConstants {
}
