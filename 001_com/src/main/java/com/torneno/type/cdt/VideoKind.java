package com.torneno.type.cdt;

public interface VideoKind {
}
