package com.talsatra.gwt.components.highlight;

public interface ContainerIsSelectable {
}
