/*
 * Implements the library's IReinitialize hook. initGame runs every loader of this app in a fixed
 * order. The other two methods reload only the maps or only the Defines values.
 */
package com.tellevan.ageofworldwars;

import android.content.Context;

import com.tellevan.strategylibrary.Game;
import com.tellevan.strategylibrary.IReinitialize;

public class Reinitializer implements IReinitialize {
  static {
    // Runs once when the class is first loaded, before any init method can be called.
    CacheUnits.gen();
    //initialize Cache units as early as possible
  }
  
  @Override
  public void initGame(Context context) {
    // Runs first so the flags and ids it writes are in place before any other loader.
    DefinesLoader.load(context);
    
    Game.units = new Units();
    Game.uiUnits = new UiUnits();
    
    ConstLoader.load();
    RacesLoader.load();
    ShopItemLoader.load();
    SoundsDefLoader.load();
    MapsLoader.load(context);
    PreparedTexturesLoader.load();
    PreparedSpritesLoader.load();
  }
  
  public void initGameOnlyTheMaps(Context context) {
    MapsLoader.load(context);
  }
  
  public void initGameOnlyDefines(Context context) {
    DefinesLoader.load(context);
  }
  
}
