/*
 * An empty class. IUiUnits passes an instance when loading unit sounds and textures.
 */
package com.tellevan.strategylibrary.trash;

public class EngineX {
}
