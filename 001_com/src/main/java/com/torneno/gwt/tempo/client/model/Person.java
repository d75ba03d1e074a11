/*
 * A person's name, email address and profile URI, as read by callers.
 */
package com.torneno.gwt.tempo.client.model;

import com.google.gwt.safehtml.shared.SafeUri;

public interface Person {
	public String getName();
	public SafeUri getUri();
	public String getEmail();
}
