package com.torneno.uidesigner.conf;

public interface LegacyRadioButtonField {
}
