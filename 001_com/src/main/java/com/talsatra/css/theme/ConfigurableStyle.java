package com.talsatra.css.theme;

public enum ConfigurableStyle {
}
