package com.torneno.type.json.net;

public class UriTemplateLinksUtils {
}
