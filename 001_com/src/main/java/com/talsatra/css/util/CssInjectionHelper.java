package com.talsatra.css.util;

public class CssInjectionHelper {
}
