/*
 * Narrows the generic suggest field contract to People values.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.SuggestFieldArchetype;

interface PeopleSuggestFieldArchetype extends SuggestFieldArchetype<People> { }
