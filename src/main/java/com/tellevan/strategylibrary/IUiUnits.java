/*
 * Lets the library ask the app for its unit and technology classes and have it load unit sounds
 * and textures into an EngineX.
 */
package com.tellevan.strategylibrary;

import android.content.Context;

import com.tellevan.strategylibrary.trash.EngineX;

public interface IUiUnits {
	Class[] getBuildableUnits();

	Class[] getBuildableTechnologies();

	Class[] getNonBuildableUnits();

	void initUiUnitSounds(Context context, EngineX engine);

	void initUiUnitTextures(Context context, EngineX engine);
}
