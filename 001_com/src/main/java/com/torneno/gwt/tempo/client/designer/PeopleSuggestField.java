/*
 * Specializes the generic suggest field to People. It pairs a PeopleSuggestOracle that queries the
 * given suggest link with a PeopleRenderer for chosen entries, plus a PeopleSuggestInput built on
 * the same pieces.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.suggest.PeopleSuggestInput;
import com.talsatra.gwt.components.ui.suggest.SelectionRenderer;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.gwt.ui.aui.components.SuggestField;
import com.google.web.bindery.event.shared.EventBus;

@SailSelectionCompatible
class PeopleSuggestField extends SuggestField<People> implements PeopleSuggestFieldArchetype {

  /**
   * Multiple selection maps to the mode that allows repeated entries; otherwise the field takes
   * one value.
   */
  public PeopleSuggestField(EventBus eventBus, String suggestLink, boolean multipleSelect) {
    this(
        new PeopleSuggestOracle(eventBus, suggestLink),
        new PeopleSuggestOracle.PeopleRenderer(),
        multipleSelect ? SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION : SuggestInputArchetype.InputMode.SINGLE);
  }

  /**
   * Taking oracle, renderer and mode as parameters lets the same instances reach both the
   * superclass and the PeopleSuggestInput, which a single super call could not share.
   */
  private PeopleSuggestField(SuggestInput.TypedSuggestOracle<People> oracle, SelectionRenderer<People> selectedItemRenderer, SuggestInputArchetype.InputMode mode) {
    super(oracle, selectedItemRenderer, mode, new PeopleSuggestInput(oracle, mode, selectedItemRenderer));
  }
}
