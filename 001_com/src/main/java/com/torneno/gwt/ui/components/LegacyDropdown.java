/*
 * Combines border colouring, validation over a list of selected values and the dropdown input
 * archetype into a single dropdown contract.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.HasBorderColor;
import com.torneno.gwt.ui.aui.components.DropdownInputArchetype;
import com.torneno.gwt.ui.aui.components.Validatable;

import java.util.List;

public interface LegacyDropdown<T> 
		extends HasBorderColor, Validatable<List<T>>, DropdownInputArchetype<T> {	
}
