package com.torneno.type;

public class XMLChar {
}
