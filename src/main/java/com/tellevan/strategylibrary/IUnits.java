/*
 * A marker interface with no members. Game.units holds the app's implementation.
 */
package com.tellevan.strategylibrary;

public interface IUnits {
}
