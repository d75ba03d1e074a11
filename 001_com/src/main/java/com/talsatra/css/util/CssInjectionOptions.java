package com.talsatra.css.util;

public interface CssInjectionOptions {
}
