package com.tellevan.ageofworldwars;

import com.tellevan.strategylibrary.IUnits;

/**
 * This version has no units (UiUnits' arrays are empty).
 */
public class Units implements IUnits {
}
