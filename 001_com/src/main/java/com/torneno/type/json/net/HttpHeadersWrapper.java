package com.torneno.type.json.net;

public interface HttpHeadersWrapper {
}
