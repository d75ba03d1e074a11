package com.torneno.type.text;

public interface FormattedTextProcessor {
}
