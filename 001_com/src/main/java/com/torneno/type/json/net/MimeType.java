package com.torneno.type.json.net;

public enum MimeType {
}
