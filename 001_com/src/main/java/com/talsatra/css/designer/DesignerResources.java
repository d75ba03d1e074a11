package com.talsatra.css.designer;

public interface DesignerResources {
}
