package com.torneno.type.cdt;

public class GridLikes {
}
