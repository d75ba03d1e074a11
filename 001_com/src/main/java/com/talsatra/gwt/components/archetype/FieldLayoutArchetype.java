package com.talsatra.gwt.components.archetype;

public interface FieldLayoutArchetype {
}
