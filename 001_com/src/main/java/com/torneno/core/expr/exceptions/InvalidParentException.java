package com.torneno.core.expr.exceptions;

public class InvalidParentException extends RuntimeException {
}
