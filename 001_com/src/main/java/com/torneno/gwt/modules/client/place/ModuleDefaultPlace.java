/*
 * Singleton place whose tokenizer is registered under the empty prefix. The place is written to
 * history as 'default', and any token read back resolves to INSTANCE.
 */
package com.torneno.gwt.modules.client.place;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

public class ModuleDefaultPlace extends Place {
    public static final ModuleDefaultPlace INSTANCE = new ModuleDefaultPlace();

    private ModuleDefaultPlace() {
    }

    @Prefix("")
    public static class Tokenizer implements PlaceTokenizer<ModuleDefaultPlace> {
	@Override
	public String getToken(ModuleDefaultPlace place) {
	    return "default";
	}

	/**
	 * The token is ignored, so every history token under this prefix gives the same place.
	 */
	@Override
	public ModuleDefaultPlace getPlace(String token) {
	    return ModuleDefaultPlace.INSTANCE;
	}
    }
}
