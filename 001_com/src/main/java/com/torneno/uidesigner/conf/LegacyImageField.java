package com.torneno.uidesigner.conf;

public interface LegacyImageField {
}
