/*
 * App-specific splash screen named in DefinesLoader. Its onCreate only delegates to the library's
 * SplashScreen.
 */
package com.tellevan.ageofworldwars;

import android.os.Bundle;

import com.tellevan.strategylibrary.SplashScreen;

public class SplashScreenLocal extends SplashScreen { 
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
}
