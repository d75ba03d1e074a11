package com.torneno.type.cdt;

public class Aligns {
}
