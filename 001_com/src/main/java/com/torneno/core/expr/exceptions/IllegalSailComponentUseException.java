package com.torneno.core.expr.exceptions;

public class IllegalSailComponentUseException extends RuntimeException {
}
