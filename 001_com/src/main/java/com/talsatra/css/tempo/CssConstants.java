package com.talsatra.css.tempo;

public class CssConstants {
}
