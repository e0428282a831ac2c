/*
 * Holds one mutable internal flag, isIt, which starts as false.
 */
package com.tellevan.ageofworldwars


class Kotliner()  {
    internal var isIt: Boolean = false
}
