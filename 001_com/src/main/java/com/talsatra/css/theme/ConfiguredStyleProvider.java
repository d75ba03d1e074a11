package com.talsatra.css.theme;

public class ConfiguredStyleProvider {
}
