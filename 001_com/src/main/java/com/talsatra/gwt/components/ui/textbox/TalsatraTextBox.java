package com.talsatra.gwt.components.ui.textbox;

public class TalsatraTextBox {
}
