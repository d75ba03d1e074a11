/*
 * Converts the URI template links delivered in the application config into templates and registers
 * them with the global template provider. The entry point calls this before it chooses a
 * bootstrap, so later lookups, such as the SAIL REST template in SailApplicationPlace, can
 * resolve.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.type.json.net.UriTemplateLinksUtils;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.List;

public final class UriTemplateReader {

    private UriTemplateReader() {
      
    }
    
    public static void populateUriTemplatesProvider(AppConfig config) {
        final JavaScriptObject uriTemplatesJSO = config.getUriTemplates();
        
        final JSONArray templatesJson = new JSONArray(uriTemplatesJSO);

        final List<String> uriTemplateLinks = new ArrayList<String>(templatesJson.size());
        
        for(int i = 0; i < templatesJson.size(); i++){
            final JSONValue jsonValue = templatesJson.get(i);
            // Each element is expected to be a JSON string, because isString returns null for any
            // other JSON type.
            final JSONString link = jsonValue.isString();
            
            uriTemplateLinks.add(link.stringValue());
        }

        final UriTemplateProvider provider = GWTSystem.get().getUriTemplateProvider();
        final UriTemplateProvider uriTemplates = 
            UriTemplateLinksUtils.getUriTemplates(uriTemplateLinks, null);
        
        // Adds to the shared provider instead of replacing it.
        provider.registerAll(uriTemplates.getUriTemplates());
    }
}
