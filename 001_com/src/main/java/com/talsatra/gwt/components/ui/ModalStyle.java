package com.talsatra.gwt.components.ui;

public enum ModalStyle {
}
