package com.torneno.uidesigner.conf;

public class UiConfigBackedForm {
}
