package com.talsatra.css.shared;

public interface SharedResources {
}
