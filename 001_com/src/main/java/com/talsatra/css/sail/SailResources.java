package com.talsatra.css.sail;

public interface SailResources {
}
