package com.torneno.type.text;

public class MarkdownParser {
}
