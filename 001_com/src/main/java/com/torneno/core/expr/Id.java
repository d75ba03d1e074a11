package com.torneno.core.expr;

public class Id {
}
