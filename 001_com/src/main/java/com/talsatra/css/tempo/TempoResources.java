package com.talsatra.css.tempo;

public interface TempoResources {
}
