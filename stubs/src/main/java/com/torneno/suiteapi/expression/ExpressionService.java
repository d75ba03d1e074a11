package com.torneno.suiteapi.expression;

/*
 * Stand-in for the platform's expression service (backend API); the commands here only pass it on.
 */
public interface ExpressionService {
}
