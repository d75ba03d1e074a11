package com.torneno.type;

public class TypeClassResolver {
}
