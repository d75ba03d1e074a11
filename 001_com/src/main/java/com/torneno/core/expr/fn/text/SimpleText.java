package com.torneno.core.expr.fn.text;

public interface SimpleText {
}
