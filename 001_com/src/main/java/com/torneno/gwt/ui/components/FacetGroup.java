/*
 * Contract for a named facet filter. Its value is the set of selected option strings, and options
 * are added with value, fuzzy value, description, count and optional icon.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.user.client.ui.HasValue;

import java.util.Set;

public interface FacetGroup extends HasValue<Set<String>>
{
	void setName(String name);

	void addFacetOption(String value, String fuzzyValue, String description, int count);

	void addFacetOption(String value, String fuzzyValue, String description, int count, String iconName);
}
