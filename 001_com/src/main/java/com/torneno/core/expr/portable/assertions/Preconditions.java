package com.torneno.core.expr.portable.assertions;

public class Preconditions {
}
