package com.torneno.type;

public class ValidOperatorsForType {
}
