/*
 * Gives the library, through IUiUnits, the unit and technology classes the UI can offer. All three
 * arrays are empty, and the sound and texture hooks have empty bodies.
 */
package com.tellevan.ageofworldwars;

import android.content.Context;

import com.tellevan.strategylibrary.IUiUnits;
import com.tellevan.strategylibrary.trash.EngineX;

public class UiUnits implements IUiUnits {

	/**
	 * The getters return these static arrays themselves, not copies. Any change to an element is
	 * seen by every caller.
	 */
	public static Class buildableUnits[] = {
	};
	public static Class buildableTechnologies[] = {
	};
	public static Class nonBuildableUnits[] = {
	};

	@Override
	public Class[] getBuildableUnits() {
		return buildableUnits;
	}

	@Override
	public Class[] getBuildableTechnologies() {
		return buildableTechnologies;
	}

	@Override
	public Class[] getNonBuildableUnits() {
		return nonBuildableUnits;
	}

	@Override
	public void initUiUnitSounds(Context context, EngineX engine) {
	}

	@Override
	public void initUiUnitTextures(Context context, EngineX engine) {
	}

}
