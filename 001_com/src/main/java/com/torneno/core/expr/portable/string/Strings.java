package com.torneno.core.expr.portable.string;

public class Strings {
}
